package com.app.booster.ui.activity;

import app.booster.core.LockSettingActivity;

public class JGSLockSettingActivity extends LockSettingActivity {
}
