/*
 * Builds one ad loader per AdInfo of a slot and drives them as one: load asks every loader, while
 * display and show use the first ready loader. When none is ready the request is kept in
 * pendingDisplay or pendingShow and replayed by the next onAdLoaded; a failure clears both. Each
 * loader event is passed to the event callback and the status listener under the slot's position
 * name, not the loader's id.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.xm.mission.splinkad.info.AdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * One loader per AdInfo of a slot, by its type: interstitial -> MoPubInterstitialAd, native banner
 * -> NativeBannerAd (layout named by key, shown in container), native list -> MoPubNativeAdHelper
 * (wraps the list's adapter). Loader events reach the listener under the slot's position name.
 */
public class DefaultAdController implements AdController, AdStatusListener {
    public final String positionName;
    public final ViewGroup container;
    public final List<AdLoaderBase> loaders = new ArrayList<>();
    public AdStatusListener listener;
    public AdEventCallback eventCallback;
    /**
     * No cap until setDisplayLimit lowers it.
     */
    public int limit = Integer.MAX_VALUE;
    /**
     * Counts only display() calls that reached a ready loader; show() never counts.
     */
    public int displayed = 0;
    public boolean pendingDisplay;
    public boolean pendingShow;

    public DefaultAdController(Activity activity, List<AdInfo> adInfos, ViewGroup container,
                               RecyclerView recyclerView, RecyclerView.Adapter adapter, String key) {
        // The slot takes the first AdInfo's position name; an empty list leaves it null, and
        // events are then reported under null.
        this.positionName = adInfos.isEmpty() ? null : adInfos.get(0).getPositionName();
        this.container = container;
        for (AdInfo adInfo : adInfos) {
            AdType type = AndroidUtils.toAdType(adInfo.getType());
            AdLoaderBase loader = null;
            // An AdInfo whose type is none of these three gets no loader and is left out.
            if (type == AdType.Insterstitial) {
                loader = new MoPubInterstitialAd(activity, adInfo);
            } else if (type == AdType.Native_Banner) {
                loader = new NativeBannerAd(activity, adInfo, key);
            } else if (type == AdType.Native_List) {
                loader = new MoPubNativeAdHelper(activity, adInfo, recyclerView, adapter, key);
            }
            if (loader != null) {
                loader.init(activity, adInfo);
                // Loaders report to this controller, which re-reports their events under
                // positionName.
                loader.setListener(this);
                loaders.add(loader);
            }
        }
    }

    /**
     * First ready loader in AdInfo order, or null when none is ready or there are no loaders.
     */
    public AdLoaderBase readyLoader() {
        for (AdLoaderBase loader : loaders) {
            if (loader.isReady()) {
                return loader;
            }
        }
        return null;
    }

    @Override
    public void load() {
        for (AdLoaderBase loader : loaders) {
            loader.loadAd();
        }
    }

    /**
     * Past the limit the display is refused and reported as a failure, so the screen waiting for
     * the ad carries on.
     */
    @Override
    public void display() {
        // E.g. with limit 2 the third display is refused with cause "limit" and starts no load.
        if (displayed >= limit) {
            onAdFailed(positionName, "limit");
            return;
        }
        AdLoaderBase loader = readyLoader();
        if (loader != null) {
            displayed++;
            loader.showAd(container);
        } else {
            // Only display starts a fresh load when nothing is ready; show just waits for a load
            // started elsewhere.
            pendingDisplay = true;
            load();
        }
    }

    @Override
    public void show() {
        AdLoaderBase loader = readyLoader();
        if (loader != null) {
            loader.showAd(container);
        } else {
            pendingShow = true;
        }
    }

    @Override
    public void destroy() {
        // Clearing both flags keeps a later load callback from showing an ad after destroy.
        pendingDisplay = false;
        pendingShow = false;
        for (AdLoaderBase loader : loaders) {
            loader.destroy();
        }
    }

    @Override
    public void setDisplayLimit(int limit) {
        this.limit = limit;
    }

    @Override
    public void setListener(AdStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEventCallback(AdEventCallback callback) {
        this.eventCallback = callback;
    }

    @Override
    public List<AdLoaderBase> getLoaders() {
        return loaders;
    }

    public void report(String event) {
        if (eventCallback != null) {
            eventCallback.onAdEvent(positionName, event);
        }
    }

    @Override
    public void onAdLoaded(String id) {
        report("loaded");
        if (listener != null) {
            listener.onAdLoaded(positionName);
        }
        // A waiting display wins over a waiting show, which then stays set for a later load. The
        // flag is cleared before the retry so display can set it again if still no loader is
        // ready.
        if (pendingDisplay) {
            pendingDisplay = false;
            display();
        } else if (pendingShow) {
            pendingShow = false;
            show();
        }
    }

    @Override
    public void onAdImpression(String id) {
        report("impression");
        if (listener != null) {
            listener.onAdImpression(positionName);
        }
    }

    /**
     * A failed request also drops a waiting display or show.
     */
    @Override
    public void onAdFailed(String id, String cause) {
        pendingDisplay = false;
        pendingShow = false;
        report("failed");
        if (listener != null) {
            listener.onAdFailed(positionName, cause);
        }
    }

    @Override
    public void onAdClicked(String id) {
        report("clicked");
        if (listener != null) {
            listener.onAdClicked(positionName);
        }
    }

    @Override
    public void onAdDismissed(String id) {
        report("dismissed");
        if (listener != null) {
            listener.onAdDismissed(positionName);
        }
    }
}
