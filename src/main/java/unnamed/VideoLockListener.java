package unnamed;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.xm.mission.videodownloader.ui.activity.VideoPlayActivity;

public class VideoLockListener implements LockClickListener {
    public final VideoPlayActivity activity;

    public VideoLockListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    /** A locked screen stops turning with the device; unlocking lets it turn again. */
    @Override
    public void onClick(View view, boolean lock) {
        if (activity.orientationUtils != null) {
            activity.orientationUtils.setEnable(!lock);
        }
    }
}
