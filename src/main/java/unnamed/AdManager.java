/*
 * Keeps one AdController per position name, built from the AdInfo entries whose position name
 * matches, and forwards Activity lifecycle calls to MoPub. initialize starts the MoPub SDK with
 * the first AdInfo's id. Until the SDK callback runs, loadAd and displayAd queue controllers in
 * pendingLoads and pendingDisplays, which the callback replays and then clears. The manager
 * registers itself as each controller's AdStatusListener and passes every event on to its own
 * listeners, reporting loads, impressions and clicks to AdEventReporter.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.GooglePlayServicesRewardedVideo;
import com.xm.mission.splinkad.info.AdInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdManager implements AdStatusListener {

    /**
     * Set only in the SDK initialization callback; it decides whether load and display run now or
     * are queued.
     */
    public boolean initialized = false;
    /**
     * Entries accumulate across initialize calls; getAdInfos filters this list by position name.
     */
    public List<AdInfo> adInfos = new ArrayList<>();
    /**
     * Keyed by position name; each create method destroys the old controller under that name
     * before storing the new one.
     */
    public Map<String, AdController> adsByPosition = new HashMap<>();
    public List<AdStatusListener> listeners = new ArrayList<>();
    /**
     * Each controller appears here at most once, because loadAd and displayAd check contains
     * before adding.
     */
    public List<AdController> pendingLoads = new ArrayList<>();
    public List<AdController> pendingDisplays = new ArrayList<>();

    /**
     * newAdInfos must not be empty: get(0) supplies the id that configures the SDK and throws on
     * an empty list.
     */
    public void initialize(Activity activity, List<AdInfo> newAdInfos, final SdkInitializationListener initializationListener) {
        adInfos.addAll(newAdInfos);
        AdAppContext.getInstance().setApplication(activity.getApplication());
        String adUnitId = newAdInfos.get(0).getId();
        SdkConfiguration.Builder configBuilder = new SdkConfiguration.Builder(adUnitId);
        configBuilder.withLogLevel(MoPubLog.LogLevel.DEBUG);
// will be attached to ad requests for Google
        Bundle bundle = new Bundle();
        bundle.putString("contentUrl", "http://www.example.com");
        SdkConfiguration config = configBuilder.withMediationSettings(new GooglePlayServicesRewardedVideo.GooglePlayServicesMediationSettings(bundle)).build();
        MoPub.initializeSdk(activity, config, new SdkInitializationListener() {
            @Override
            public void onInitializationFinished() {
                initialized = true;
                // All queued loads run before any queued display, so a controller queued in both
                // lists is loaded first.
                for (AdController ad : pendingLoads) {
                    ad.load();
                }
                for (AdController ad : pendingDisplays) {
                    ad.display();
                }
                pendingLoads.clear();
                pendingDisplays.clear();
                // The caller's listener is notified last, after both queues are drained.
                if (initializationListener != null) {
                    initializationListener.onInitializationFinished();
                }
            }
        });
    }

    public void onActivityCreate(Activity activity) {
        MoPub.onCreate(activity);
    }

    public void onActivityStart(Activity activity) {
        MoPub.onStart(activity);
    }

    public void onActivityRestart(Activity activity) {
        MoPub.onRestart(activity);
    }

    public void onActivityResume(Activity activity) {
        MoPub.onResume(activity);
    }

    public void onActivityPause(Activity activity) {
        MoPub.onPause(activity);
    }

    public void onActivityStop(Activity activity) {
        MoPub.onStop(activity);
    }

    public void onActivityDestroy(Activity activity) {
        MoPub.onDestroy(activity);
    }

    public void onActivityBackPressed(Activity activity) {
        MoPub.onBackPressed(activity);
    }

    public void addListener(AdStatusListener listener) {
        // Duplicates are ignored so a listener receives each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(AdStatusListener listener) {
        listeners.remove(listener);
    }

    /**
     * Maps the index through the adapter of the first MoPubNativeAdHelper. Returns -1 if the
     * position has no controller or no such helper. getAdjustedItemPosition follows the same rule.
     */
    public int getOriginalItemPosition(String position, int index) {
        AdController ad = adsByPosition.get(position);
        if (ad != null) {
            List<AdLoaderBase> helpers = ad.getLoaders();
            if (helpers != null && helpers.size() > 0) {
                for (AdLoaderBase helper : helpers) {
                    if (helper instanceof MoPubNativeAdHelper) {
                        return ((MoPubNativeAdHelper) helper).getAdapter().getOriginalPosition(index);
                    }
                }
            }
        }
        return -1;
    }

    public int getAdjustedItemPosition(String position, int index) {
        AdController ad = adsByPosition.get(position);
        if (ad != null) {
            List<AdLoaderBase> helpers = ad.getLoaders();
            if (helpers != null && helpers.size() > 0) {
                for (AdLoaderBase helper : helpers) {
                    if (helper instanceof MoPubNativeAdHelper) {
                        return ((MoPubNativeAdHelper) helper).getAdapter().getAdjustedPosition(index);
                    }
                }
            }
        }
        return -1;
    }

    public void setDisplayLimit(String position, int maxDisplays) {
        AdController ad = adsByPosition.get(position);
        if (ad != null) {
            ad.setDisplayLimit(maxDisplays);
        }
    }

    /**
     * Unknown positions are ignored; a known controller is destroyed before its entry is dropped.
     */
    public void removeAd(String position) {
        AdController ad = adsByPosition.get(position);
        if (ad != null) {
            ad.destroy();
            adsByPosition.remove(position);
        }
    }

    public void loadAd(String position) {
        // The load is reported even when no controller exists for the position or the request is
        // only queued.
        AdEventReporter.getInstance().reportLoad(position);
        AdController ad = adsByPosition.get(position);
        // Before initialization a known controller is queued once; an unknown position is dropped
        // and not retried later.
        if (initialized) {
            if (ad != null)
                ad.load();
        } else if (ad != null && !pendingLoads.contains(ad)) {
            pendingLoads.add(ad);
        }
    }

    /**
     * Unlike loadAd and displayAd, show is never queued, so a call before initialization reaches
     * the controller directly.
     */
    public void showAd(String position) {
        AdController ad = adsByPosition.get(position);
        if (ad != null) {
            ad.show();
        }
    }

    public void displayAd(String position) {
        AdController ad = adsByPosition.get(position);
        if (initialized) {
            if (ad != null)
                ad.display();
        } else if (ad != null && !pendingDisplays.contains(ad)) {
            pendingDisplays.add(ad);
        }
    }

    public void setAdListener(String position, AdEventCallback listener) {
        AdController ad = adsByPosition.get(position);
        if (ad != null) {
            ad.setEventCallback(listener);
        }
    }

    /**
     * Destroys and replaces any controller already stored under positionName. An unknown position
     * name yields an empty AdInfo list.
     */
    public void createAd(Activity activity, final ViewGroup adContainer, final String positionName) {
        AdController adController;
        removeAd(positionName);
        List<AdInfo> adInfos = getAdInfos(positionName);
        adController = new DefaultAdController(activity, adInfos, adContainer, null, null, null);
        adController.setListener(this);
        adsByPosition.put(positionName, adController);
    }

    public void createAdWithKey(Activity activity, final ViewGroup adContainer, String key, final String positionName) {
        AdController adController;
        // Same flow as createAd, except key is passed on to the controller.
        removeAd(positionName);
        List<AdInfo> adInfos = getAdInfos(positionName);
        adController = new DefaultAdController(activity, adInfos, adContainer, null, null, key);
        adController.setListener(this);
        adsByPosition.put(positionName, adController);
    }

    public void createRecyclerAd(Activity activity, RecyclerView recyclerView, RecyclerView.Adapter adapter, String
            key, String positionName) {
        AdController adController;
        removeAd(positionName);
        List<AdInfo> adInfos = getAdInfos(positionName);
        // Recycler ads pass no container view; the RecyclerView and its adapter are handed over
        // instead.
        adController = new DefaultAdController(activity, adInfos, null, recyclerView, adapter, key);
        adController.setListener(this);
        adsByPosition.put(positionName, adController);
    }

    /**
     * Builds a new list in adInfos order on every call. Example: entries A(banner), B(native),
     * C(banner) with positionName banner give A, C.
     */
    public List<AdInfo> getAdInfos(String positionName) {
        List<AdInfo> positionAdInfos = new ArrayList<>();
        for (AdInfo adInfo : adInfos) {
            if (adInfo.getPositionName().equals(positionName)) {
                positionAdInfos.add(adInfo);
            }
        }
        return positionAdInfos;
    }

    @Override
    public void onAdLoaded(String ad) {
        // Loads, failures and dismissals are only logged here, while impressions and clicks go to
        // AdEventReporter.
        LogHelper.log("onLoaded:", ad);
        // Listeners are notified in the order they were added.
        for (AdStatusListener listener : listeners) {
            listener.onAdLoaded(ad);
        }
    }

    @Override
    public void onAdImpression(String ad) {
        AdEventReporter.getInstance().reportImpression(ad);
        for (AdStatusListener listener : listeners) {
            listener.onAdImpression(ad);
        }
    }

    @Override
    public void onAdFailed(String ad, String reason) {
        LogHelper.log("onFailed:", ad);
        for (AdStatusListener listener : listeners) {
            listener.onAdFailed(ad, reason);
        }
    }

    @Override
    public void onAdClicked(String ad) {
        AdEventReporter.getInstance().reportClick(ad);
        for (AdStatusListener listener : listeners) {
            listener.onAdClicked(ad);
        }
    }

    @Override
    public void onAdDismissed(String ad) {
        LogHelper.log("onDismiss:", ad);
        for (AdStatusListener listener : listeners) {
            listener.onAdDismissed(ad);
        }
    }
}
