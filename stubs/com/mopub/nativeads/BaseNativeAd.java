// Stand-in for the MoPub SDK (com.mopub:mopub-sdk): the network's side of a loaded native ad.
package com.mopub.nativeads;

public class BaseNativeAd {
    public boolean invalidated;

    public void invalidate() {
        invalidated = true;
    }
}
