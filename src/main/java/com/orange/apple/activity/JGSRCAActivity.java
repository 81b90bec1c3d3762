package com.orange.apple.activity;

import app.booster.core.RechargeLockActivity;

/**
 * Manifest-facing charging lock screen (RechargeLockActivity).
 */
public class JGSRCAActivity extends RechargeLockActivity {
}
