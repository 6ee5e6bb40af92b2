package org.cocos2dx.javascript.ads;

/**
 * Youlianghui settings. The app's own id is not known here; this is a placeholder.
 */
public class Youlianghui {
    public static final String appId = "placeholder-app-id";
}
