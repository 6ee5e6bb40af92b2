// Stand-in (stubs/) for the Kuaishou ad SDK bidding-loss details, written from its callers only.
package com.kwad.sdk.api.model;

public class AdExposureFailedReason {

    private int winEcpm;

    public void setWinEcpm(int winEcpm) {
        this.winEcpm = winEcpm;
    }

    public int getWinEcpm() {
        return winEcpm;
    }
}
