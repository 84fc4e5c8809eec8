/*
 * Counts ticks in VideoPlayActivity.currentCount and shows the "videoplay_bottom" ad whenever the
 * count reaches maxCount. onFinish does nothing, so the refreshing stops when the timer runs out.
 */
package unnamed;

import android.os.CountDownTimer;

import com.xm.mission.videodownloader.ui.activity.VideoPlayActivity;

/**
 * Refreshes the play screen's bottom ad every maxCount ticks.
 */
public class VideoCountDownTimer extends CountDownTimer {

    public final VideoPlayActivity activity;

    public VideoCountDownTimer(VideoPlayActivity activity, long millisInFuture, long interval) {
        super(millisInFuture, interval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millis) {
        activity.currentCount++;
        // With maxCount 3 the count goes 1, 2, 3, then resets, so the ad shows on every third
        // tick. The reset happens even when eventManager is null.
        if (activity.currentCount == activity.maxCount) {
            activity.currentCount = 0;
            if (activity.eventManager != null) {
                activity.eventManager.showAd("videoplay_bottom");
            }
        }
    }
}
