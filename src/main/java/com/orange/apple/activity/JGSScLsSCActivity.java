/*
 * Shows LockScreenFragment2 above the keyguard, inside a container built in code that has a
 * generated id.
 */
package com.orange.apple.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.booster.core.LockScreenFragment2;

/**
 * Manifest-facing lock-screen page: shows LockScreenFragment2 (clock, battery, clean prompt, ad) over the keyguard.
 */
public class JGSScLsSCActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 27 the activity's own setShowWhenLocked is used; older releases set the window
        // flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        FrameLayout container = new FrameLayout(this);
        // The generated id is the target of the fragment transaction below.
        container.setId(View.generateViewId());
        setContentView(container);
        // Adds the fragment only on first creation; after a recreation the fragment manager
        // restores the one already there, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), LockScreenFragment2.newInstance())
                    .commit();
        }
    }
}
