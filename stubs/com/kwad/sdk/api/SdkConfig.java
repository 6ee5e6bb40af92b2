// Stand-in (stubs/) for the Kuaishou ad SDK start-up config, written from its callers only.
package com.kwad.sdk.api;

public final class SdkConfig {

    private final String appId;

    private SdkConfig(Builder builder) {
        appId = builder.appId;
    }

    public static class Builder {

        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
