/*
 * Applies an ad configuration to a browser fragment once it arrives. It copies close-button
 * settings and the shared managers from the AdConfigManager singleton into the fragment, sets up,
 * limits and loads two ad placements, and shows only the bottom one. It offers the app dialog
 * once, then replaces any running refresh timer with a new one.
 */
package unnamed;

import com.xm.mission.splink.info.AppInfo;
import com.xm.mission.splink.info.ConfigInfo;
import com.xm.mission.splinkad.info.CloseBtnInfo;
import com.xm.mission.videodownloader.ui.fragment.BrowserFragment;

public class BrowserConfigListener
        implements ConfigCallback {
    public final BrowserFragment fragment;

    public BrowserConfigListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfig(ConfigInfo configInfo) {
        CloseBtnInfo closeButtonInfo = configInfo.getCloseBtnInfo();
        if (closeButtonInfo != null) {
            // The config's refresh value becomes the fragment's retry limit; both steps are
            // skipped when the config has no close-button info.
            this.fragment.maxRetry = closeButtonInfo.getRefresh();
            this.fragment.adcontainer.updateCloseBtnInfo(configInfo.getCloseBtnInfo());
        }
        this.fragment.webListener = AdConfigManager.getInstance()
                .webListener;
        this.fragment.jsManager = AdConfigManager.getInstance()
                .jsManager;
        this.fragment.eventManager = AdConfigManager.getInstance()
                .eventManager;
        this.fragment.eventManager.createAdWithKey(this.fragment.getActivity(), this.fragment.adcontainer, "ad_nativebanner", "page_bottom");
        this.fragment.eventManager.createAd(this.fragment.getActivity(), null, "page_browser_count");
        // Bottom ads may be displayed up to 10000 times, browser-count ads up to 5.
        this.fragment.eventManager.setDisplayLimit("page_bottom", 10000);
        this.fragment.eventManager.setDisplayLimit("page_browser_count", 5);
        this.fragment.eventManager.loadAd("page_bottom");
        this.fragment.eventManager.loadAd("page_browser_count");
        // Only the bottom placement is shown here; the browser-count placement is created and
        // loaded but not shown.
        this.fragment.eventManager.showAd("page_bottom");
        AppInfo app = AdConfigManager.getInstance().configLoader.config.getApp();
        // The app dialog is offered at most once per fragment.
        if (!this.fragment.adShown) {
            this.fragment.adShown = true;
            String url = app.getUrl();
            // A status of 0 is the only case that shows the dialog; the flag is set even when it
            // is not shown.
            if (app.getStatus() == 0) {
                // The dialog and its listeners are created once and reused on later calls.
                if (this.fragment.appDialog == null) {
                    this.fragment.appDialog = new AppInfoDialog(this.fragment.getContext());
                    this.fragment.appDialog.setOnDismissListener(new AppDialogDismissListener(this.fragment));
                    this.fragment.appDialog.setListener(new AppDialogListener(this.fragment, url));
                }
                this.fragment.appDialog.show();
            }
        }
        // A timer left by an earlier call is cancelled first, so repeated configs never leave two
        // timers running.
        if (this.fragment.countDownTimer != null) {
            this.fragment.countDownTimer.cancel();
            this.fragment.countDownTimer = null;
        }
        // The timer gets a total of Long.MAX_VALUE ms and a step of 1000 ms.
        this.fragment.countDownTimer = new AdRefreshTimer(this.fragment, Long.MAX_VALUE, 1000L);
        this.fragment.countDownTimer.start();
    }
}
