package com.app.booster.ui.activity;

import app.booster.core.AntivirusScanActivity;

public class JGSScanAntivirusActivity extends AntivirusScanActivity {
}
