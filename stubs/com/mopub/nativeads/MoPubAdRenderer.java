// Stand-in for the MoPub SDK (com.mopub:mopub-sdk): a renderer names the layout a native ad is drawn into.
package com.mopub.nativeads;

public interface MoPubAdRenderer {
    int getLayoutId();
}
