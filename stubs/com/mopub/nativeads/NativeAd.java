// Stand-in for the MoPub SDK (com.mopub:mopub-sdk): a loaded native ad and the renderer that draws it.
// The stand-in serves no ads, so none is ever made by MoPubNative.
package com.mopub.nativeads;

import android.view.View;

public class NativeAd {

    public interface MoPubNativeEventListener {
        void onImpression(View view);

        void onClick(View view);
    }

    public final BaseNativeAd baseNativeAd;
    public final MoPubAdRenderer renderer;
    public MoPubNativeEventListener eventListener;
    public boolean destroyed;

    public NativeAd(BaseNativeAd baseNativeAd, MoPubAdRenderer renderer) {
        this.baseNativeAd = baseNativeAd;
        this.renderer = renderer;
    }

    public void setMoPubNativeEventListener(MoPubNativeEventListener listener) {
        eventListener = listener;
    }

    public BaseNativeAd getBaseNativeAd() {
        return baseNativeAd;
    }

    public void destroy() {
        destroyed = true;
        baseNativeAd.invalidate();
    }
}
