/*
 * Opens VideoPlayActivity for a completed download with the video's name, a file path built from
 * AppConfig.downloadDir and that name, and its cover.
 */
package unnamed;

import com.xm.mission.videodownloader.info.VideoDownloadInfo;
import com.xm.mission.videodownloader.ui.activity.VideoPlayActivity;
import com.xm.mission.videodownloader.ui.fragment.CompeletedFragment;

/**
 * Plays the finished video's local file once the ad notice is confirmed.
 */
public class PlayAfterAdListener implements AdNoticeHelper.NoticeListener {
    public final CompeletedFragment fragment;
    public final VideoDownloadInfo info;

    public PlayAfterAdListener(CompeletedFragment fragment, VideoDownloadInfo info) {
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    public void onNoticeConfirmed() {
        // The path is plain concatenation with no separator added, so "/dl/" + "a.mp4" gives
        // "/dl/a.mp4". getContext() is null if the fragment is no longer attached.
        VideoPlayActivity.start(fragment.getContext(), info.getVideoName(), AppConfig.downloadDir + info.getVideoName(), info.getVideoCover());
    }
}
