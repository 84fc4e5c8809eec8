/*
 * Wraps one MoPub interstitial in the app's ad-loader interface and reports its events to the base
 * class listener, tagged with adId. init builds the interstitial; until then every control method
 * returns without effect, and load, show, refresh and destroy pass straight to the SDK object.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.xm.mission.splinkad.info.AdInfo;

public class MoPubInterstitialAd extends AdLoaderBase implements MoPubInterstitial.InterstitialAdListener {
    public MoPubInterstitial interstitial;

    public MoPubInterstitialAd(Activity activity, AdInfo ad) {
        super(activity, ad);
    }

    @Override
    public void init(Activity activity, AdInfo adInfo) {
        // Only creates and wires the interstitial. No request is made until loadAd() is called.
        interstitial = new MoPubInterstitial(activity, adInfo.getId());
        interstitial.setInterstitialAdListener(this);
    }

    @Override
    public boolean isReady() {
        // Reports not ready until init has created the interstitial.
        if (interstitial == null) {
            return false;
        }
        return interstitial.isReady();
    }

    @Override
    public void loadAd() {
        if (interstitial == null) {
            return;
        }
        interstitial.load();
    }

    @Override
    public void refreshAd() {
        if (interstitial == null) {
            return;
        }
        interstitial.forceRefresh();
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        if (listener != null) {
            listener.onAdClicked(adId);
        }
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // Starts a fresh load as soon as the ad closes, before the listener hears of the
        // dismissal.
        this.interstitial.forceRefresh();
        if (listener != null) {
            listener.onAdDismissed(adId);
        }
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        if (listener != null) {
            // The SDK error code is passed on in its text form as the failure cause.
            listener.onAdFailed(adId, errorCode.toString());
        }
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        if (listener != null) {
            listener.onAdLoaded(adId);
        }
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        if (listener != null) {
            // Being shown is reported to the listener as an impression.
            listener.onAdImpression(adId);
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        if (interstitial == null) {
            return;
        }
        interstitial.show();
    }

    @Override
    public void destroy() {
        if (interstitial == null) {
            return;
        }
        interstitial.destroy();
    }
}
