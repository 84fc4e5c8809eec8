package unnamed;

import android.view.View;

import com.xm.mission.videodownloader.ui.activity.VideoPlayActivity;

/**
 * The player's back button acts as the back key.
 */
public class BackClickListener implements View.OnClickListener {
    public final VideoPlayActivity activity;

    public BackClickListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
