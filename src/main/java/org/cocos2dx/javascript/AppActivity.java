package org.cocos2dx.javascript;

import android.app.Activity;

/**
 * The game screen that the splash screen leads to. The Cocos2d-x engine that runs the game in it
 * is the host's and is not part of this project, so this screen holds nothing of its own.
 */
public class AppActivity extends Activity {
}
