// Stand-in (stubs/) for the Kuaishou ad SDK start-up config, written from its callers only.
package com.kwad.sdk.api;

public final class SdkConfig {

    public static class Builder {

        public Builder appId(String appId) {
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig();
        }
    }
}
