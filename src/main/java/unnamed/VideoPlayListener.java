package unnamed;

import com.xm.mission.videodownloader.ui.activity.VideoPlayActivity;

public class VideoPlayListener implements VideoPlayerCallback {
    public final VideoPlayActivity activity;

    public VideoPlayListener(VideoPlayActivity activity) {
        this.activity = activity;
    }
}
