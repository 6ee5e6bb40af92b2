// Stand-in (stubs/) for the mediation SDK's native ad renderer, written from its callers only.
package com.velrilio.sdk.natives;

public interface WMNativeAdRender {
}
