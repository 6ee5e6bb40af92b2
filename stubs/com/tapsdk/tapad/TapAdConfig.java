package com.tapsdk.tapad;

/** Stand-in (stubs/) for the TapTap ads SDK: the settings handed to TapAdSdk.init. */
public class TapAdConfig {

    final long mediaId;
    final String mediaKey;

    private TapAdConfig(Builder builder) {
        this.mediaId = builder.mediaId;
        this.mediaKey = builder.mediaKey;
    }

    public static class Builder {
        private long mediaId;
        private String mediaKey;

        public Builder withMediaId(long mediaId) {
            this.mediaId = mediaId;
            return this;
        }

        public Builder withMediaKey(String mediaKey) {
            this.mediaKey = mediaKey;
            return this;
        }

        public TapAdConfig build() {
            return new TapAdConfig(this);
        }
    }
}
