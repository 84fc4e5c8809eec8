// Stand-in for the MoPub SDK (com.mopub:mopub-sdk): holds the values the app configures.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

import java.util.Arrays;
import java.util.List;

public class SdkConfiguration {
    public final String adUnitId;
    public final MoPubLog.LogLevel logLevel;
    public final List<MediationSettings> mediationSettings;

    private SdkConfiguration(Builder builder) {
        adUnitId = builder.adUnitId;
        logLevel = builder.logLevel;
        mediationSettings = builder.mediationSettings;
    }

    public static class Builder {
        private final String adUnitId;
        private MoPubLog.LogLevel logLevel;
        private List<MediationSettings> mediationSettings = Arrays.asList();

        public Builder(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder withMediationSettings(MediationSettings... settings) {
            this.mediationSettings = Arrays.asList(settings);
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration(this);
        }
    }
}
