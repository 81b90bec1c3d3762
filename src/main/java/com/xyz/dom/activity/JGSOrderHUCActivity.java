package com.xyz.dom.activity;

import app.booster.core.SpeedUpActivity;

/**
 * Manifest-facing speed-up screen of the boost guide scene order (SpeedUpActivity).
 */
public class JGSOrderHUCActivity extends SpeedUpActivity {
}
