// Stand-in for the Baidu content (CPU) SDK, which no registry serves: called members only.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

/**
 * The SDK's landing page screen. The app only tells it whether a landing page may show over the lock screen.
 */
public class AppActivity extends Activity {
    private static boolean showWhenLocked;

    public static void canLpShowWhenLocked(boolean show) {
        showWhenLocked = show;
    }
}
