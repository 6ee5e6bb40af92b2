package com.tapsdk.bootstrap.account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tapsdk.bootstrap.Callback;
import com.tapsdk.bootstrap.TapBootstrap;
import com.tapsdk.bootstrap.exceptions.TapError;

import java.util.UUID;

/**
 * Stand-in (stubs/) for the TapTap sign-in SDK: the signed-in user, kept in the "tds_user"
 * preferences of the context given to TapBootstrap.init so it survives restarts.
 */
public class TDSUser {

    /** When not null, loginWithTapTap fails with this message. Set only by tests. */
    public static String loginError = null;

    private static final String PREFS = "tds_user";
    private static final String KEY_OBJECT_ID = "objectId";

    private final String objectId;

    private TDSUser(String objectId) {
        this.objectId = objectId;
    }

    /** The saved user, or null when nobody has signed in. */
    public static TDSUser currentUser() {
        String objectId = prefs().getString(KEY_OBJECT_ID, null);
        return objectId == null ? null : new TDSUser(objectId);
    }

    /**
     * Signs in on the main thread: saves a new user with a fresh id as the current one and reports
     * it, or reports loginError when a test has set it.
     */
    public static void loginWithTapTap(Activity activity, Callback<TDSUser> callback,
            String... permissions) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String error = loginError;
            if (error != null) {
                callback.onFail(new TapError(error));
                return;
            }
            TDSUser user = new TDSUser(UUID.randomUUID().toString());
            prefs().edit().putString(KEY_OBJECT_ID, user.objectId).apply();
            callback.onSuccess(user);
        });
    }

    public String getObjectId() {
        return objectId;
    }

    private static SharedPreferences prefs() {
        return TapBootstrap.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
