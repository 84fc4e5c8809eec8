/*
 * Completes MainActivity's ad setup once configuration arrives. A non-zero interstitial clickable
 * time from the close-button info replaces the activity's timerSeconds; otherwise, including when
 * the config is null, the old value stays. The activity then takes the shared event manager, which
 * is told about the activity and registers it as a listener. Finally the manager creates the
 * "main_page_change" and "main_app_back" ads, caps each at two displays and loads them.
 */
package unnamed;

import com.xm.mission.splink.info.ConfigInfo;
import com.xm.mission.splinkad.info.CloseBtnInfo;
import com.xm.mission.videodownloader.MainActivity;

public class MainConfigListener implements ConfigCallback {
    public final MainActivity activity;

    public MainConfigListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfig(ConfigInfo configInfo) {
        if (configInfo != null) {
            CloseBtnInfo info = configInfo.getCloseBtnInfo();
            if (info != null && info.getInterstitialclickbletime() != 0) {
                this.activity.timerSeconds = info.getInterstitialclickbletime();
            }
        }
        this.activity.eventManager = AdConfigManager.getInstance().eventManager;
        this.activity.eventManager.onActivityCreate(this.activity);
        this.activity.eventManager.addListener(this.activity);
        this.activity.eventManager.createAd(this.activity, null, "main_page_change");
        this.activity.eventManager.createAd(this.activity, null, "main_app_back");
        this.activity.eventManager.setDisplayLimit("main_page_change", 2);
        this.activity.eventManager.setDisplayLimit("main_app_back", 2);
        this.activity.eventManager.loadAd("main_app_back");
        this.activity.eventManager.loadAd("main_page_change");
    }
}
