package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.mission.splinkad.info.AdInfo;

/**
 * One ad unit (AdInfo) of a slot. DefaultAdController makes one per AdInfo, calls init once and
 * then loadAd, refreshAd, showAd and destroy; the loader reports to listener with its ad unit id.
 */
public abstract class AdLoaderBase {
    public final Activity activity;
    public final AdInfo adInfo;
    public final String adId;
    public AdStatusListener listener;
    public boolean loaded;

    public AdLoaderBase(Activity activity, AdInfo adInfo) {
        this.activity = activity;
        this.adInfo = adInfo;
        this.adId = adInfo.getId();
    }

    public abstract void init(Activity activity, AdInfo adInfo);

    public abstract void loadAd();

    public abstract void refreshAd();

    /**
     * container is null for full-screen ads.
     */
    public abstract void showAd(ViewGroup container);

    public abstract void destroy();

    public boolean isReady() {
        return loaded;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setListener(AdStatusListener listener) {
        this.listener = listener;
    }
}
