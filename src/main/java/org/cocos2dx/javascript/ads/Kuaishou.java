package org.cocos2dx.javascript.ads;

/**
 * Kuaishou settings. The app's own id is not known here; this is a placeholder.
 */
public class Kuaishou {
    public static final String appId = "placeholder-app-id";
}
