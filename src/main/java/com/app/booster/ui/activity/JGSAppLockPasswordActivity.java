package com.app.booster.ui.activity;

import app.booster.core.LockActivity;

public class JGSAppLockPasswordActivity extends LockActivity {
}
