package com.tapsdk.tapad;

/** Stand-in (stubs/) for the TapTap ads SDK: names the ad space to load from. */
public class AdRequest {

    final int spaceId;

    private AdRequest(Builder builder) {
        this.spaceId = builder.spaceId;
    }

    public static class Builder {
        private int spaceId;

        public Builder withSpaceId(int spaceId) {
            this.spaceId = spaceId;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
