package com.tapsdk.tapad;

/** Stand-in (stubs/) for the TapTap ads SDK: the settings handed to TapAdSdk.init. */
public class TapAdConfig {

    public static class Builder {

        public Builder withMediaId(long mediaId) {
            return this;
        }

        public Builder withMediaKey(String mediaKey) {
            return this;
        }

        public TapAdConfig build() {
            return new TapAdConfig();
        }
    }
}
