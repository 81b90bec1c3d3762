/*
 * Walks the app's start-up as a test and saves PNG screenshots to target/screens. It builds the
 * activity named by the launch intent and captures it, plus the consent dialog if one is showing,
 * approves consent and runs six seconds of looper time. It then follows the started intents,
 * building and capturing up to three more screens numbered 3 to 5. If a screen throws during
 * setup, its partial view and the stack trace are saved and the walk stops.
 */
package com.app.booster;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

/**
 * The start command (README): Robolectric starts the app as Android would, follows the screens it opens and
 * writes a screenshot of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreens {
    /**
     * Resolved against the working directory the tests run in, and created on the first capture.
     */
    private static final File SCREENS = new File("target/screens");

    @Test
    public void startAndCaptureScreens() throws IOException {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(launchClass(launch), launch).setup().get();
        capture(splash.getWindow().getDecorView(), "1-splash");
        // The dialog step is optional; without a dialog the walk goes straight to idling the
        // looper.
        if (ShadowDialog.getLatestDialog() != null) {
            capture(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2-consent");
            ShadowDialog.getLatestDialog().findViewById(R.id.welcome_btn_approve).performClick();
        }
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        int step = 3;
        // step starts at 3 because files 1 and 2 are the splash and the consent dialog. The limit
        // of 6 stops the walk after file 5, so a chain of screens that keeps starting activities
        // ends there.
        while (next != null && step < 6) {
            String name = step + "-" + launchClass(next).getSimpleName();
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(launchClass(next), next);
            // The activity is taken before setup so that it can still be captured if setup throws.
            Activity screen = controller.get();
            try {
                controller.setup();
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            } catch (RuntimeException crash) {
                // the screen failed: keep what it shows and what the app threw
                capture(screen.getWindow().getDecorView(), name);
                try (PrintWriter out = new PrintWriter(new File(SCREENS, name + "-crash.txt"))) {
                    crash.printStackTrace(out);
                }
                return;
            }
            capture(screen.getWindow().getDecorView(), name);
            // Follows only the next started intent of each screen; any others it started are not
            // visited.
            next = Shadows.shadowOf(screen).getNextStartedActivity();
            step++;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launchClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void capture(View view, String name) throws IOException {
        // A view that was never laid out has zero size, so a 1080 by 1920 canvas is used instead.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        SCREENS.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(SCREENS, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
