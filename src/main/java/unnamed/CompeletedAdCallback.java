/*
 * Wires the completed screen's two ad slots once the ad config arrives, all through the shared
 * event manager: a native banner in adcontainer and native items inside the recycler list. Both
 * slots are loaded, but only the bottom one is shown at once.
 */
package unnamed;

import com.xm.mission.splink.info.ConfigInfo;
import com.xm.mission.splinkad.info.CloseBtnInfo;
import com.xm.mission.videodownloader.ui.fragment.CompeletedFragment;

/**
 * When the ad config arrives, sets up the completed list's ad slots: the banner under the list
 * and the native ads mixed into it.
 */
public class CompeletedAdCallback implements ConfigCallback {
    public final CompeletedFragment fragment;

    public CompeletedAdCallback(CompeletedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfig(ConfigInfo config) {
        CloseBtnInfo closeBtnInfo = config.getCloseBtnInfo();
        if (closeBtnInfo != null) {
            // The close-button refresh value becomes the fragment's retry limit. Without
            // close-button info, the limit and the container stay as they were.
            fragment.retryLimit = closeBtnInfo.getRefresh();
            fragment.adcontainer.updateCloseBtnInfo(closeBtnInfo);
        }
        fragment.listHelper = AdConfigManager.getInstance().eventManager;
        // The fragment is added as listener before either slot is created or loaded.
        fragment.listHelper.addListener(fragment);
        fragment.listHelper.createAdWithKey(fragment.getActivity(), fragment.adcontainer, "ad_nativebanner", "completed_bottom");
        fragment.listHelper.createRecyclerAd(fragment.getActivity(), fragment.recyclerview, fragment.adapter, "ad_nativebanner", "completed_list_item");
        fragment.listHelper.loadAd("completed_bottom");
        fragment.listHelper.loadAd("completed_list_item");
        fragment.listHelper.showAd("completed_bottom");
    }
}
