// Stand-in for the MoPub SDK (com.mopub:mopub-sdk).
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
