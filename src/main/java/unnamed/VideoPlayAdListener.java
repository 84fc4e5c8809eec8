/*
 * Reacts to a loaded ad configuration by setting up ads for a VideoPlayActivity. It applies
 * optional close-button settings, registers the activity as a listener on the shared event
 * manager, creates, limits and loads three ad slots, and shows the bottom banner. It then replaces
 * the activity's countdown timer with a new one and starts it.
 */
package unnamed;

import com.xm.mission.splink.info.ConfigInfo;
import com.xm.mission.splinkad.info.CloseBtnInfo;
import com.xm.mission.videodownloader.ui.activity.VideoPlayActivity;

public class VideoPlayAdListener implements ConfigCallback {
    public final VideoPlayActivity activity;

    public VideoPlayAdListener(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfig(ConfigInfo config) {
        CloseBtnInfo closeBtnInfo = config.getCloseBtnInfo();
        // Close-button settings are optional; without them maxCount and the container keep their
        // previous values.
        if (closeBtnInfo != null) {
            activity.maxCount = closeBtnInfo.getRefresh();
            activity.adcontainer.updateCloseBtnInfo(config.getCloseBtnInfo());
        }

        activity.eventManager = AdConfigManager.getInstance().eventManager;
        AdConfigManager.getInstance().eventManager.addListener(activity);
        // Only the bottom slot is bound to the activity's container, under the "ad_nativebanner"
        // key; the start and pause slots get no container.
        activity.eventManager.createAdWithKey(activity, activity.adcontainer, "ad_nativebanner", "videoplay_bottom");
        activity.eventManager.createAd(activity, null, "videoplay_start");
        activity.eventManager.createAd(activity, null, "videoplay_pause");
        // The start and pause slots are limited to 10 displays each and the bottom banner to 1000.
        activity.eventManager.setDisplayLimit("videoplay_start", 10);
        activity.eventManager.setDisplayLimit("videoplay_pause", 10);
        activity.eventManager.setDisplayLimit("videoplay_bottom", 1000);
        activity.eventManager.loadAd("videoplay_bottom");
        activity.eventManager.loadAd("videoplay_start");
        activity.eventManager.loadAd("videoplay_pause");
        activity.eventManager.showAd("videoplay_bottom");

        // The previous timer is cancelled before a new one replaces it in countDownTimer.
        activity.cancelTimer();
        activity.countDownTimer = new VideoCountDownTimer(activity, Long.MAX_VALUE, 1000L);
        activity.countDownTimer.start();
    }
}
