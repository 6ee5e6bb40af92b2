/*
 * Robolectric tests of LaunchActivity's start-up path: the privacy dialog, anti-addiction checks
 * with the logged-in or local user id, starting the ad networks, and moving on to the splash
 * screen. Static fields on AntiAddictionUIKit and TDSUser choose the check's result code and
 * whether login fails, and the After method sets them back. checks() reads each check from the
 * activity's log, so the tests can assert the code and user id in order.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.firstmove.merge2048.R;
import com.tapsdk.antiaddictionui.AntiAddictionUIKit;
import com.tapsdk.bootstrap.account.TDSUser;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.ads.Kuaishou;
import org.cocos2dx.javascript.ads.TapADN;
import org.cocos2dx.javascript.ads.Youlianghui;
import org.cocos2dx.javascript.privacy.Privacy;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /**
     * The activity logs under its class name, so ShadowLog can filter its entries by this tag.
     */
    private static final String TAG = LaunchActivity.class.getName();

    @After
    public void resetStandIns() {
        // Result code 500 and a working login are the defaults the other tests rely on.
        AntiAddictionUIKit.resultCode = 500;
        TDSUser.loginError = null;
    }

    /** Runs main-looper tasks one at a time until done holds; the launch thread sleeps 2 s first. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // Bounds the wait at 10 s so a path that never finishes fails instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Tasks run one by one so done is checked between them, and the test can stop right
            // after a chosen check. Sleeping while idle gives the background thread time to post.
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            } else {
                Thread.sleep(20);
            }
        }
    }

    /**
     * Each message starting with "onCreate" records one check, as "code:N|{userId=...}".
     */
    private static List<String> checks() {
        return ShadowLog.getLogsForTag(TAG).stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith("onCreate")).collect(Collectors.toList());
    }

    private static void agreeBefore() {
        // Stores the privacy-agree flag ahead of time, so the activity skips the dialog and starts
        // checking right away.
        RuntimeEnvironment.getApplication().getSharedPreferences(Privacy.SP_PRIVACY, Context.MODE_PRIVATE)
                .edit().putBoolean(Privacy.PRIVACY_AGREE, true).apply();
    }

    @Test
    public void consentLeadsToSplashScreen() throws InterruptedException {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Back is ignored while consent is pending, so the activity stays open.
        launch.onBackPressed();
        assertFalse(launch.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();

        runUntil(launch::isFinishing);
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        // Exactly one check is expected, with result 500 and the logged-in user's object id.
        assertEquals(List.of("onCreate: code:500|{userId=" + TDSUser.currentUser().getObjectId() + "}"), checks());
        AdsMgr ads = AdsMgr.getInstance();
        // All three networks must be recorded as started, keyed by their settings classes' names.
        assertTrue(ads.isInit(TapADN.class.getName()) && ads.isInit(Youlianghui.class.getName())
                && ads.isInit(Kuaishou.class.getName()));
    }

    @Test
    public void otherCodeChecksAgainWithLocalIdAnd1030Stops() throws InterruptedException {
        agreeBefore();
        // With login failing, the check is expected to use the local user id.
        TDSUser.loginError = "cancelled";
        AntiAddictionUIKit.resultCode = 9002;
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();

        runUntil(() -> checks().size() == 1);
        String localId = launch.getLocalUserId();
        // Code 9002 leads to another check under the same local id.
        assertEquals("onCreate: code:9002|{userId=" + localId + "}", checks().get(0));
        AntiAddictionUIKit.resultCode = 1030;
        runUntil(() -> checks().size() == 2);
        // After the code turns to 1030, a second check happens with the same id.
        assertEquals("onCreate: code:1030|{userId=" + localId + "}", checks().get(1));

        // Draining every remaining task shows that 1030 ends the checks. Nothing further is
        // logged, the activity stays open, and no next screen starts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, checks().size());
        assertFalse(launch.isFinishing());
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void savedUserIsCheckedUnderTheSameId() throws InterruptedException {
        agreeBefore();
        LaunchActivity first = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        runUntil(first::isFinishing);
        List<String> firstChecks = checks();
        ShadowLog.clear();

        LaunchActivity second = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        runUntil(second::isFinishing);
        // A second launch logs the same checks as the first, so the user id carries over between
        // runs.
        assertEquals(firstChecks, checks());
    }

    @Test
    public void localIdIsMadeOnceAndKept() {
        // The activity is built without setup, so onCreate does not run and the id comes from the
        // getter alone.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).get();
        String id = launch.getLocalUserId();
        // The id is 14 to 17 digits, the same on every call, and saved as "userId" in the
        // "sp_login" preferences.
        assertTrue(id.matches("\\d{14,17}"));
        assertEquals(id, launch.getLocalUserId());
        assertEquals(id, launch.getSharedPreferences("sp_login", Context.MODE_PRIVATE).getString("userId", null));
    }
}
