package unnamed;

import com.xm.mission.splink.info.ConfigInfo;
import com.xm.mission.videodownloader.ui.activity.BrowserActivity;

/**
 * Ad config callback of the stand-alone browser: takes the shared ad manager and page listener,
 * then places the "browser_bottom" banner in the activity's ad container.
 */
public class AdConfigListener implements ConfigCallback {
    public final BrowserActivity activity;

    public AdConfigListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfig(ConfigInfo configInfo) {
        activity.configInfo = configInfo;
        if (configInfo != null && configInfo.getCloseBtnInfo() != null) {
            activity.adcontainer.updateCloseBtnInfo(configInfo.getCloseBtnInfo());
        }
        activity.adManager = AdConfigManager.getInstance().eventManager;
        activity.pageListener = AdConfigManager.getInstance().webListener;
        activity.adManager.createAdWithKey(activity, activity.adcontainer, "ad_nativebanner", "browser_bottom");
        activity.adManager.loadAd("browser_bottom");
        activity.adManager.showAd("browser_bottom");
    }
}
