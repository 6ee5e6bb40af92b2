/*
 * Walks the app's start-up screens under Robolectric. It begins at the launcher activity from the
 * package manager, follows each activity that the current screen starts, and stops once the game
 * screen appears or 20 s pass. Each time the visible texts change they are printed, and a newly
 * shown dialog is printed and then either ends the run or is agreed to.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.firstmove.merge2048.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric at the manifest's launcher activity and prints each screen it
 * shows. With -Dagree=true it taps Agree on the privacy dialog and goes on. Not part of the tests:
 * run it with `mvn -q test -Dtest=AppStart [-Dagree=true]`.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so the run starts where the real app does.
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // Holds the last printed screen text, so only changes get printed.
        String shown = "";
        // The last dialog already handled. Comparing against it keeps one dialog from being tapped
        // twice.
        Dialog dialog = null;
        // A wall-clock limit, because the loop also waits on real threads.
        long end = System.currentTimeMillis() + 20_000;
        while (!(screen instanceof AppActivity) && System.currentTimeMillis() < end) {
            String now = screen.getClass().getSimpleName() + texts(screen.getWindow().getDecorView());
            if (!now.equals(shown)) {
                System.out.println("screen: " + now);
                shown = now;
            }
            // When no dialog has appeared yet, the latest dialog and this field are both null, so
            // the first test is false and the isShowing call is never reached.
            if (ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing()) {
                dialog = ShadowDialog.getLatestDialog();
                System.out.println("dialog:" + texts(dialog.getWindow().getDecorView()));
                if (!Boolean.getBoolean("agree")) {
                    System.out.println("waiting for consent (-Dagree=true taps Agree)");
                    // Without agreement the app cannot move on, so the run ends here instead of
                    // waiting out the 20 s.
                    return;
                }
                System.out.println("tap: Agree");
                dialog.findViewById(R.id.agree).performClick();
            }
            // Each started activity is opened in turn, so the walk follows the app's own
            // navigation.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = open(next);
            }
            // Advances the main looper by 100 ms of simulated time for delayed tasks, and sleeps
            // briefly in real time so background threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        System.out.println("screen: " + screen.getClass().getSimpleName());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // Builds the activity class named by the intent's component, and fails if that class is
        // not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives create, start and resume, so the screen's views exist before their texts
        // are read.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Gathers every TextView's text below the view in depth-first order, each as " [text]". Views
     * that are neither text nor groups add nothing.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return " [" + ((TextView) view).getText() + "]";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
