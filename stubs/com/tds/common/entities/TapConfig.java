package com.tds.common.entities;

import android.content.Context;

/** Stand-in (stubs/) for the TapTap bootstrap SDK: the settings handed to TapBootstrap.init. */
public class TapConfig {

    private final Context appContext;

    private TapConfig(Context appContext) {
        this.appContext = appContext;
    }

    /** Read by TapBootstrap.init, which keeps this context's application context. */
    public Context getAppContext() {
        return appContext;
    }

    public static class Builder {
        private Context appContext;

        public Builder withAppContext(Context appContext) {
            this.appContext = appContext;
            return this;
        }

        public Builder withClientId(String clientId) {
            return this;
        }

        public Builder withClientToken(String clientToken) {
            return this;
        }

        public Builder withServerUrl(String serverUrl) {
            return this;
        }

        public Builder withRegionType(int regionType) {
            return this;
        }

        public TapConfig build() {
            return new TapConfig(appContext);
        }
    }
}
