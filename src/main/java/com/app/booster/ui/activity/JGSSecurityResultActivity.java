package com.app.booster.ui.activity;

import app.booster.core.WifiResultActivity;

public class JGSSecurityResultActivity extends WifiResultActivity {
}
