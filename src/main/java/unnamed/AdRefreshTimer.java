/*
 * Counts timer ticks on the browser fragment. Every maxRetry ticks it resets the count and
 * refreshes the bottom ad slot: if an event manager exists, it shows the page_bottom ad and
 * reveals the container when the ad should be visible, or hides the container otherwise.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import com.xm.mission.videodownloader.ui.fragment.BrowserFragment;

public class AdRefreshTimer extends CountDownTimer
{

    public final BrowserFragment fragment;

    public AdRefreshTimer(BrowserFragment fragment, long millisInFuture, long interval)
    {
        super(millisInFuture, interval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {}

    @Override
    public void onTick(long millis)
    {
        fragment.retryCount++;
        // With maxRetry 3, this branch runs on every third tick.
        if (fragment.retryCount == fragment.maxRetry)
        {
            fragment.retryCount = 0;
            if (fragment.eventManager != null)
            {
                if (fragment.isAdVisible) {
                    fragment.eventManager.showAd("page_bottom");
                    fragment.adcontainer.setVisibility(View.VISIBLE);
                } else {
                    fragment.adcontainer.setVisibility(View.GONE);
                }
            }
        }
    }

}
