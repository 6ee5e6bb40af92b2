package org.cocos2dx.javascript.ads;

/**
 * TapTap settings: the client values start the TapTap SDK and anti-addiction, the media values
 * start TapTap ads. The app's own values are not known here; these are placeholders.
 */
public class TapADN {
    public static final String tapClientId = "placeholder-client-id";
    public static final String tapClientToken = "placeholder-client-token";
    public static final String tapClientServerUrl = "https://placeholder.invalid";
    public static final long mediaId = 0L;
    public static final String mediaKey = "placeholder-media-key";
}
