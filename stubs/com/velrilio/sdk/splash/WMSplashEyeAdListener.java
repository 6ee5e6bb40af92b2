// Stand-in (stubs/) for the mediation SDK's splash mini-window listener, written from its callers
// only.
package com.velrilio.sdk.splash;

public interface WMSplashEyeAdListener {
    void onAdDismiss(boolean success);
}
