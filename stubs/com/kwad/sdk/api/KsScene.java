// Stand-in (stubs/) for the Kuaishou ad SDK load request, written from its callers only.
package com.kwad.sdk.api;

public final class KsScene {

    private final int adNum;

    private KsScene(int adNum) {
        this.adNum = adNum;
    }

    public int getAdNum() {
        return adNum;
    }

    public static class Builder {

        private int adNum = 1;

        public Builder(long posId) {
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder setBidResponseV2(String bidResponseV2) {
            return this;
        }

        public KsScene build() {
            return new KsScene(adNum);
        }
    }
}
