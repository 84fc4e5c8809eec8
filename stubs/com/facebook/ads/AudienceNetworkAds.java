// Stand-in for Facebook Audience Network (com.facebook.ads): there is no separate ad process here.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
