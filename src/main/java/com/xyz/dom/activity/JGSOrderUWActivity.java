package com.xyz.dom.activity;

import app.booster.core.CleanDialogActivity;

/**
 * Manifest-facing clean pop-up screen of the scene orders (CleanDialogActivity).
 */
public class JGSOrderUWActivity extends CleanDialogActivity {
}
