// Stand-in for the MoPub AdMob adapter (com.mopub.nativeads).
package com.mopub.nativeads;

public class GooglePlayServicesAdRenderer implements MoPubAdRenderer {
    public final MediaViewBinder viewBinder;

    public GooglePlayServicesAdRenderer(MediaViewBinder viewBinder) {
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
