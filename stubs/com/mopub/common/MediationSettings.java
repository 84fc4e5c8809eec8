// Stand-in for the MoPub SDK (com.mopub:mopub-sdk): settings handed to a mediated network.
package com.mopub.common;

public interface MediationSettings {
}
