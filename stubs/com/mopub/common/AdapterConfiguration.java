// Stand-in for the MoPub SDK (com.mopub:mopub-sdk): the configuration of a mediated network adapter.
package com.mopub.common;

public interface AdapterConfiguration {
}
