package com.tapsdk.antiaddiction;

/** Stand-in (stubs/) for the TapTap anti-addiction SDK: the settings handed to AntiAddictionUIKit.init. */
public class Config {

    final String clientId;
    final boolean showSwitchAccount;

    private Config(Builder builder) {
        this.clientId = builder.clientId;
        this.showSwitchAccount = builder.showSwitchAccount;
    }

    public static class Builder {
        private String clientId;
        private boolean showSwitchAccount;

        public Builder withClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder showSwitchAccount(boolean showSwitchAccount) {
            this.showSwitchAccount = showSwitchAccount;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
