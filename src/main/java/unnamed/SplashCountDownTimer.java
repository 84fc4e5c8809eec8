package unnamed;

import android.app.Activity;
import android.os.CountDownTimer;

import com.xm.mission.videodownloader.MainActivity;

/** The splash countdown: when it runs out, the main screen opens and the splash closes. */
public class SplashCountDownTimer extends CountDownTimer {
    public final Activity activity;

    public SplashCountDownTimer(Activity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        MainActivity.launch(activity);
        activity.finish();
    }
}
