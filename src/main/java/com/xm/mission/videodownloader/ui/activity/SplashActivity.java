/*
 * Shows a start page drawn behind the system bars while AdConfigManager loads ad configuration and
 * a SplashCountDownTimer runs. As the AdStatusListener, it acts only on a loaded ad whose source
 * tag is main_page_change and shows it through adManager. The other ad callbacks are empty.
 */
package com.xm.mission.videodownloader.ui.activity;

import android.os.CountDownTimer;

import com.xm.mission.splink.info.ConfigInfo;
import com.xm.mission.videodownloader.base.BaseActivity;

import unnamed.AdConfigManager;
import unnamed.AdManager;
import unnamed.AdStatusListener;
import unnamed.ConfigCallback;
import unnamed.SplashCountDownTimer;

/**
 * 启动页
 */
public class SplashActivity extends BaseActivity implements AdStatusListener {

    public CountDownTimer countDownTimer;
    public AdManager adManager;

    @Override
    public int getLayoutId() {
        return 2131427387;
    }

    @Override
    public void onAdImpression(String from) {

    }

    @Override
    public void onAdFailed(String from, String msg) {

    }

    @Override
    public void onAdDismissed(String from) {

    }

    @Override
    public void onAdLoaded(String from) {
        // Loads reported under any other source tag are ignored.
        if (from.equals("main_page_change")) {
            adManager.displayAd("main_page_change");
        }
    }

    @Override
    public void initViews() {
        // reset drops any bar settings applied earlier, and init then applies the transparent,
        // non-fitting layout set on the two lines between.
        immersionBar.reset();
        immersionBar.fitsSystemWindows(false);
        immersionBar.navigationBarAlpha(0);
        immersionBar.init();
    }

    @Override
    public void initParams() {
        // The callback ignores the ConfigInfo it receives, so the countdown started in loadData
        // does not wait for configuration.
        AdConfigManager.getInstance().loadConfig(this, new ConfigCallback() {
            @Override
            public void onConfig(ConfigInfo info) {
            }
        });
    }

    @Override
    public void loadData() {
        // Cancels any earlier timer, so a repeated loadData call leaves only one countdown
        // running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 3000 ms in total, ticking every 1000 ms.
        countDownTimer = new SplashCountDownTimer(this, 3000, 1000);
        countDownTimer.start();
    }


    @Override
    public void onAdClicked(String from) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash left before the countdown ends opens nothing later.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


}
