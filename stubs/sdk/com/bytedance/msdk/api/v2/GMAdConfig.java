package com.bytedance.msdk.api.v2;

import org.json.JSONObject;

/** Stand-in for the ad mediation SDK (see README). */
public class GMAdConfig {
    String appId, appName, publisherDid;
    JSONObject localConfig;

    public static class Builder {
        private final GMAdConfig config = new GMAdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setPublisherDid(String did) {
            config.publisherDid = did;
            return this;
        }

        public Builder setCustomLocalConfig(JSONObject localConfig) {
            config.localConfig = localConfig;
            return this;
        }

        /**
         * The option is dropped here, unlike the SDK's builder, which keeps it in the config.
         */
        public Builder setPangleOption(GMPangleOption option) { return this; }

        public GMAdConfig build() { return config; }
    }
}
