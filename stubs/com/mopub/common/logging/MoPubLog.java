// Stand-in for the MoPub SDK (com.mopub:mopub-sdk).
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel {
        DEBUG
    }
}
