/*
 * Tests the splash screen's ad order with Robolectric: the TapTap network (TapAdNative) is tried
 * first, then Youlianghui (SplashAD), then Kuaishou (KsLoadManager), and the game (AppActivity)
 * opens once no network is left or the shown ad ends. Each test sets static no-fill or
 * init-failure flags before start() builds a fresh activity. It then reads the result from the
 * views or from the next started intent. The flags outlive a test, so the @After method puts them
 * back.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.firstmove.merge2048.R;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.qq.e.ads.splash.SplashAD;
import com.tapsdk.tapad.TapAdNative;

import java.time.Duration;

import org.cocos2dx.javascript.ads.Kuaishou;
import org.cocos2dx.javascript.ads.TapADN;
import org.cocos2dx.javascript.ads.Youlianghui;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * The flags are static and live as long as the class loader, so without this reset one test's
     * failing networks would carry into the next test.
     */
    @After
    public void resetStandIns() {
        TapAdNative.noFill = false;
        SplashAD.noFill = false;
        KsLoadManager.noFill = false;
        KsAdSDK.initFails = false;
    }

    /**
     * AdsMgr is initialised before the activity is built so that its networks are already started
     * when the splash asks for them. setup() runs create, start and resume, and idle() then
     * delivers the callbacks the ad loaders post to the main looper. Delayed tasks such as an ad's
     * end are not run by idle().
     */
    private static ActivityController<SplashScreenActivity> start(boolean goToMain) {
        AdsMgr.getInstance().init(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)
                .putExtra(SplashScreenActivity.KEY_GO_TO_MAIN, goToMain);
        ActivityController<SplashScreenActivity> controller =
                Robolectric.buildActivity(SplashScreenActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * The game counts as opened only when the next started intent targets AppActivity and the
     * splash is finishing. getNextStartedActivity pops that intent, so each started activity is
     * seen once.
     */
    private static boolean openedGame(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null && next.getComponent().getClassName().equals(AppActivity.class.getName())
                && activity.isFinishing();
    }

    /**
     * With no flags set the first network shows. No splash_container exists in this activity, and
     * the game opens only after three seconds of looper time let the ad end.
     */
    @Test
    public void firstStartedNetworkShowsUntilItEnds() {
        SplashScreenActivity splash = start(false).get();
        assertNull(splash.findViewById(R.id.splash_container));
        assertFalse(openedGame(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(openedGame(splash));
    }

    /**
     * The flags pile up across the three start() calls, each on a new activity. With TapTap empty,
     * Youlianghui puts one view in splash_container and hides the logo. With Youlianghui empty as
     * well, Kuaishou fills splash_ad_container. With all three empty, the game opens at once.
     */
    @Test
    public void noFillHandsOnToNextNetwork() {
        TapAdNative.noFill = true;
        SplashScreenActivity youlianghui = start(false).get();
        assertEquals(1, ((ViewGroup) youlianghui.findViewById(R.id.splash_container)).getChildCount());
        assertEquals(View.GONE, youlianghui.findViewById(R.id.app_logo).getVisibility());
        assertFalse(openedGame(youlianghui));

        SplashAD.noFill = true;
        SplashScreenActivity kuaishou = start(false).get();
        assertEquals(1, ((ViewGroup) kuaishou.findViewById(R.id.splash_ad_container)).getChildCount());
        assertEquals(View.GONE, kuaishou.findViewById(R.id.splash_ad_empty).getVisibility());
        assertFalse(openedGame(kuaishou));

        KsLoadManager.noFill = true;
        assertTrue(openedGame(start(false).get()));
    }

    /**
     * A network whose init failed is left unmarked in AdsMgr and is skipped rather than asked for
     * an ad, so the game opens after the two empty networks.
     */
    @Test
    public void networkNotStartedIsPassedOver() {
        TapAdNative.noFill = true;
        SplashAD.noFill = true;
        KsAdSDK.initFails = true;
        SplashScreenActivity splash = start(false).get();
        AdsMgr ads = AdsMgr.getInstance();
        assertTrue(ads.isInit(TapADN.class.getName()) && ads.isInit(Youlianghui.class.getName()));
        assertFalse(ads.isInit(Kuaishou.class.getName()));
        assertTrue(openedGame(splash));
    }

    /**
     * The ad ends while the activity is paused, and the game only opens after resume.
     */
    @Test
    public void leavingWhilePausedWaitsForResume() {
        ActivityController<SplashScreenActivity> controller = start(false).pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(openedGame(controller.get()));
        controller.resume();
        assertTrue(openedGame(controller.get()));
    }

    /**
     * The test runs once asking to go to main and once not. A click on the Kuaishou ad never opens
     * the game by itself, and a pause then resume, like returning from the clicked ad, opens it
     * only when goToMain is true.
     */
    @Test
    public void kuaishouClickArmsWaitOnlyWhenAsked() {
        TapAdNative.noFill = true;
        SplashAD.noFill = true;
        for (boolean goToMain : new boolean[] {true, false}) {
            ActivityController<SplashScreenActivity> controller = start(goToMain);
            ((ViewGroup) controller.get().findViewById(R.id.splash_ad_container)).getChildAt(0).performClick();
            assertFalse(openedGame(controller.get()));
            controller.pause().resume();
            assertEquals(goToMain, openedGame(controller.get()));
        }
    }
}
