/*
 * Saves and reads boolean flags in the "permission_save" preferences file, which is opened from
 * the first Context passed in and kept per instance.
 */
package org.cocos2dx.javascript.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DataUtil {

    /**
     * Once set, later Context arguments are ignored.
     */
    private SharedPreferences sp;

    public void saveBool(Context context, String key, boolean value) {
        if (sp == null)
            sp = context.getSharedPreferences("permission_save", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    public boolean loadBool(Context context, String key, boolean defValue) {
        if (sp == null)
            sp = context.getSharedPreferences("permission_save", Context.MODE_PRIVATE);
        return sp.getBoolean(key, defValue);
    }

}
