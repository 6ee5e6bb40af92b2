// Stand-in (stubs/) for the mediation SDK's ad info, written from its callers only.
package com.velrilio.sdk.models;

public class AdInfo {

    private final int networkId;
    private final String eCPM;

    public AdInfo(int networkId, String eCPM) {
        this.networkId = networkId;
        this.eCPM = eCPM;
    }

    public int getNetworkId() {
        return networkId;
    }

    /** The price the adapter reported, or null before one was reported. */
    public String getECPM() {
        return eCPM;
    }
}
