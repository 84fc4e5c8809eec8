// Stand-in for the MoPub SDK (com.mopub:mopub-sdk): told when mediated networks are initialised.
package com.mopub.common;

public interface OnNetworkInitializationFinishedListener {
}
