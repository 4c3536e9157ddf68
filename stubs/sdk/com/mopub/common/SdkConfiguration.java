/* Stands in for MoPub's start configuration. */
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

public class SdkConfiguration {
    public String adUnitId;
    public MoPubLog.LogLevel logLevel;

    public static class Builder {
        private final SdkConfiguration configuration = new SdkConfiguration();

        public Builder(String adUnitId) {
            configuration.adUnitId = adUnitId;
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            configuration.logLevel = logLevel;
            return this;
        }

        /**
         * Gives the same object on every call, whereas MoPub's build makes a new one.
         */
        public SdkConfiguration build() {
            return configuration;
        }
    }
}
