// Stand-in for the MoPub AdMob adapter (com.mopub.mobileads): only its mediation settings are used.
package com.mopub.mobileads;

import android.os.Bundle;

import com.mopub.common.MediationSettings;

public class GooglePlayServicesRewardedVideo {

    public static class GooglePlayServicesMediationSettings implements MediationSettings {
        public final Bundle extras;

        public GooglePlayServicesMediationSettings(Bundle extras) {
            this.extras = extras;
        }
    }
}
