package org.cocos2dx.javascript.privacy;

/**
 * Told when the user has agreed to the privacy terms, now or on an earlier run.
 */
public interface PrivacyCallback {
    void onAgree();
}
