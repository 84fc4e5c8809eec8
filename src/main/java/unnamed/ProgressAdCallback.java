/*
 * Runs once the config arrives. It first applies the close-button settings, then takes the shared
 * event manager and registers the fragment as its listener. It then creates the list-item, bottom
 * and speed-up slots, loads all three, and shows only the bottom one.
 */
package unnamed;

import com.xm.mission.splink.info.ConfigInfo;
import com.xm.mission.videodownloader.ui.fragment.ProgressFragment;

/**
 * When the config arrives, wires the in-progress list's ad slots (ads in the list, the bottom
 * banner, the speed-up interstitial).
 */
public class ProgressAdCallback implements ConfigCallback {
    public final ProgressFragment fragment;

    public ProgressAdCallback(ProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfig(ConfigInfo configInfo) {
        // Without close-button info, retryLimit and the container keep their earlier values.
        if (configInfo.getCloseBtnInfo() != null) {
            fragment.retryLimit = configInfo.getCloseBtnInfo().getRefresh();
            fragment.adcontainer.updateCloseBtnInfo(configInfo.getCloseBtnInfo());
        }
        // Until this line has run, ProgressMoreListener does nothing, because it checks listHelper
        // for null.
        fragment.listHelper = AdConfigManager.getInstance().eventManager;
        fragment.listHelper.addListener(fragment);
        fragment.listHelper.createRecyclerAd(fragment.getActivity(), fragment.recyclerview, fragment.adapter, "ad_nativebanner", "progress_list_item");
        fragment.listHelper.createAdWithKey(fragment.getActivity(), fragment.adcontainer, "ad_nativebanner", "progress_bottom");
        // The speed-up slot gets no container. It is displayed later from ProgressMoreListener
        // rather than here.
        fragment.listHelper.createAd(fragment.getActivity(), null, "progress_upspeed");
        fragment.listHelper.loadAd("progress_list_item");
        fragment.listHelper.loadAd("progress_bottom");
        fragment.listHelper.loadAd("progress_upspeed");
        // Only the bottom banner is shown now. The other two slots stay loaded until they are
        // used.
        fragment.listHelper.showAd("progress_bottom");
    }
}
