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
        MainActivity mainActivity2 = this.activity;
        mainActivity2.eventManager.onActivityCreate(mainActivity2);
        MainActivity mainActivity3 = this.activity;
        mainActivity3.eventManager.addListener(mainActivity3);
        MainActivity mainActivity4 = this.activity;
        mainActivity4.eventManager.createAd(mainActivity4, null, "main_page_change");
        MainActivity mainActivity5 = this.activity;
        mainActivity5.eventManager.createAd(mainActivity5, null, "main_app_back");
        this.activity.eventManager.setAdPosition("main_page_change", 2);
        this.activity.eventManager.setAdPosition("main_app_back", 2);
        this.activity.eventManager.loadAd("main_app_back");
        this.activity.eventManager.loadAd("main_page_change");
    }
}
