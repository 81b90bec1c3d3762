package com.app.booster.ui.activity;

import app.booster.core.LockAppListActivity;

public class JGSLockSplashActivity extends LockAppListActivity {
}
