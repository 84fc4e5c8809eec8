// Stand-in for the MoPub SDK (com.mopub:mopub-sdk): no ad is served, so every load ends in
// onInterstitialFailed(NO_FILL) on the main thread and the interstitial is never ready.
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }

    private final Activity activity;
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean destroyed;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onInterstitialFailed(MoPubInterstitial.this, MoPubErrorCode.NO_FILL);
                }
            }
        });
    }

    public void forceRefresh() {
        load();
    }

    public boolean isReady() {
        return false;
    }

    /**
     * Shows nothing unless an ad is ready, which never happens here.
     */
    public boolean show() {
        return isReady();
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
