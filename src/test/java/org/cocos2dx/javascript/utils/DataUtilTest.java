/*
 * Checks that DataUtil's boolean flags round-trip through the "permission_save" preferences.
 */
package org.cocos2dx.javascript.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataUtilTest {

    @Test
    public void keepsFlagInPermissionSave() {
        Context context = RuntimeEnvironment.getApplication();
        // Before anything is saved, loadBool gives back the passed default. Later fresh DataUtil
        // instances still read false, so the value lives in preferences, not in the object.
        assertTrue(new DataUtil().loadBool(context, "asked", true));
        new DataUtil().saveBool(context, "asked", false);
        assertFalse(new DataUtil().loadBool(context, "asked", true));
        assertFalse(context.getSharedPreferences("permission_save", Context.MODE_PRIVATE).getBoolean("asked", true));
    }
}
