package unnamed;

import android.os.CountDownTimer;

import com.xm.mission.splink.info.ConfigInfo;
import com.xm.mission.videodownloader.ui.fragment.ProgressFragment;

/**
 * When the config arrives, wires the in-progress list's ad slots (ads in the list, the bottom
 * banner, the speed-up interstitial) and starts the timer that shows the bottom banner again every
 * retryLimit seconds.
 */
public class ProgressAdCallback implements ConfigCallback {
    public final ProgressFragment fragment;

    public ProgressAdCallback(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfig(ConfigInfo configInfo) {
        if (configInfo.getCloseBtnInfo() != null) {
            fragment.retryLimit = configInfo.getCloseBtnInfo().getRefresh();
            fragment.adcontainer.updateCloseBtnInfo(configInfo.getCloseBtnInfo());
        }
        fragment.listHelper = AdConfigManager.getInstance().eventManager;
        fragment.listHelper.addListener(fragment);
        fragment.listHelper.createRecyclerAd(fragment.getActivity(), fragment.recyclerview, fragment.adapter, "ad_nativebanner", "progress_list_item");
        fragment.listHelper.createAdWithKey(fragment.getActivity(), fragment.adcontainer, "ad_nativebanner", "progress_bottom");
        fragment.listHelper.createAd(fragment.getActivity(), null, "progress_upspeed");
        fragment.listHelper.loadAd("progress_list_item");
        fragment.listHelper.loadAd("progress_bottom");
        fragment.listHelper.loadAd("progress_upspeed");
        fragment.listHelper.showAd("progress_bottom");

        if (fragment.timer != null) {
            fragment.timer.cancel();
        }
        fragment.timer = new CountDownTimer(Long.MAX_VALUE, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                fragment.retryCount++;
                if (fragment.retryCount >= fragment.retryLimit) {
                    fragment.retryCount = 0;
                    fragment.listHelper.showAd("progress_bottom");
                }
            }

            @Override
            public void onFinish() {
            }
        };
        fragment.timer.start();
    }
}
