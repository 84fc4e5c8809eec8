// Stand-in for the MoPub SDK (com.mopub:mopub-sdk).
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL
}
