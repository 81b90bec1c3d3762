package com.xyz.dom.activity;

import app.booster.core.UnlockBootActivity;

/**
 * Manifest-facing unlock boost screen of the scene orders (UnlockBootActivity).
 */
public class JGSOrderUBAActivity extends UnlockBootActivity {
}
