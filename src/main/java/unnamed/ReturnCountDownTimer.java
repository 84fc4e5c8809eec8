package unnamed;

import android.os.CountDownTimer;

import com.xm.mission.videodownloader.MainActivity;

/**
 * Started when an interstitial shows over MainActivity; when it runs out the browser page, paused
 * for the ad, resumes.
 */
public class ReturnCountDownTimer extends CountDownTimer {
    public final MainActivity activity;

    public ReturnCountDownTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (activity.browserFragment != null) {
            activity.browserFragment.resumeWeb();
        }
    }
}
