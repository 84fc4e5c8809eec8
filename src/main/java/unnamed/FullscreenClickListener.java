package unnamed;

import android.view.View;

import com.xm.mission.videodownloader.ui.activity.VideoPlayActivity;

/**
 * The player's fullscreen button: turns the screen and opens the player in full screen.
 */
public class FullscreenClickListener implements View.OnClickListener {
    public final VideoPlayActivity activity;

    public FullscreenClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.orientationUtils.resolveByClick();
        activity.videoPlayer.startWindowFullscreen(activity, true, true);
    }
}
