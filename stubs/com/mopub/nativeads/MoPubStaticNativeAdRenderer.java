// Stand-in for the MoPub SDK (com.mopub:mopub-sdk).
package com.mopub.nativeads;

public class MoPubStaticNativeAdRenderer implements MoPubAdRenderer {
    public final ViewBinder viewBinder;

    public MoPubStaticNativeAdRenderer(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    /**
     * Only names the layout, whereas the SDK's renderer builds and fills the ad view itself.
     */
    @Override
    public int getLayoutId() {
        return viewBinder.layoutId;
    }
}
