// Stand-in for the MoPub SDK (com.mopub:mopub-sdk).
package com.mopub.nativeads;

public interface MoPubNativeAdLoadedListener {
    void onAdLoaded(int position);

    void onAdRemoved(int position);
}
