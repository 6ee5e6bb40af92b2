// Stand-in (stubs/) for the Kuaishou ad SDK load request, written from its callers only.
package com.kwad.sdk.api;

public final class KsScene {

    private final long posId;
    private final int adNum;
    private final String bidResponseV2;

    private KsScene(Builder builder) {
        posId = builder.posId;
        adNum = builder.adNum;
        bidResponseV2 = builder.bidResponseV2;
    }

    public int getAdNum() {
        return adNum;
    }

    public static class Builder {

        private final long posId;
        private int adNum = 1;
        private String bidResponseV2;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder setBidResponseV2(String bidResponseV2) {
            this.bidResponseV2 = bidResponseV2;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
