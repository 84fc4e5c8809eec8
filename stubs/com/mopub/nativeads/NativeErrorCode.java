// Stand-in for the MoPub SDK (com.mopub:mopub-sdk).
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL
}
