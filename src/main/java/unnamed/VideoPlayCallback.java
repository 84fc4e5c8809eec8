/*
 * Player callback for VideoPlayActivity that reacts to leaving fullscreen, preparation and stop
 * clicks by updating the activity's orientation helper, its ready flag and its ad display.
 */
package unnamed;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.xm.mission.videodownloader.ui.activity.VideoPlayActivity;

/**
 * 视频播放页的播放回调
 */
public class VideoPlayCallback extends GSYSampleCallBack {

    public final VideoPlayActivity activity;

    public VideoPlayCallback(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        // Orientation goes back through backToProtVideo only when the activity has an orientation
        // helper.
        if (activity.orientationUtils != null) {
            activity.orientationUtils.backToProtVideo();
        }
    }

    @Override
    public void onStartPrepared(String url, Object... objects) {
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        // Orientation changes are enabled and the ready flag is set only after the player reports
        // that it is prepared.
        activity.orientationUtils.setEnable(true);
        activity.isPlayerReady = true;
    }

    @Override
    public void onClickStop(String url, Object... objects) {
        super.onClickStop(url, objects);
        // Each stop click shows the videoplay_pause ad.
        activity.eventManager.displayAd("videoplay_pause");
    }

}
