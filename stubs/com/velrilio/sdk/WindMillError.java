// Stand-in (stubs/) for the mediation SDK's error codes, written from its callers only.
package com.velrilio.sdk;

public enum WindMillError {
    ERROR_AD_PLAY(1),
    ERROR_AD_ADAPTER_LOAD(2);

    private final int errorCode;

    WindMillError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
