package org.cocos2dx.javascript.privacy;

/**
 * Receives the outcome of one protocol request made for the type that getProtocolType names.
 */
public interface ProtocolRequestCallback {
    void onCallbackProtocolResult(ProtocolResult result);

    void onProtocolClose();

    void onFail(int code, String message);

    String getProtocolType();
}
