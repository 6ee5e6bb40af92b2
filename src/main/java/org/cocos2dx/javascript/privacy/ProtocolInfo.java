package org.cocos2dx.javascript.privacy;

/**
 * A link to one protocol page: the type is the key that ProtocolResult.obtain takes, and the name
 * is the page's name, shown as 《name》 in the text that links to it.
 */
public class ProtocolInfo {
    private final String type;
    private final String name;

    private ProtocolInfo(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public static ProtocolInfo obtainUser() {
        return new ProtocolInfo("user", "用户协议");
    }

    public static ProtocolInfo obtainPolicy() {
        return new ProtocolInfo("policy", "隐私政策");
    }

    public static ProtocolInfo obtainThirdSDK() {
        return new ProtocolInfo("third", "第三方信息共享清单");
    }
}
