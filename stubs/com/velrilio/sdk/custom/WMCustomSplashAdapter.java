// Stand-in (stubs/) for the mediation SDK's base of splash ad adapters, written from its callers
// only.
package com.velrilio.sdk.custom;

public abstract class WMCustomSplashAdapter {

    private HostListener hostListener;

    /** Host side: receives what the adapter reports. */
    public void setHostListener(HostListener hostListener) {
        this.hostListener = hostListener;
    }

    public void callSplashAdClick() {
        if (hostListener != null) {
            hostListener.onSplashAdClick();
        }
    }

    public interface HostListener {
        void onSplashAdClick();
    }
}
