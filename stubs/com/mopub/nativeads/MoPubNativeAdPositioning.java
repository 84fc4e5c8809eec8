// Stand-in for the MoPub SDK (com.mopub:mopub-sdk): where ads go in a list.
package com.mopub.nativeads;

public class MoPubNativeAdPositioning {

    /**
     * Ad positions set on the ad server for the ad unit.
     */
    public static class MoPubServerPositioning {
    }
}
