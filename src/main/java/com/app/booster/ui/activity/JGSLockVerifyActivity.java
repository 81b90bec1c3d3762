package com.app.booster.ui.activity;

import app.booster.core.LockVerifyActivity;

public class JGSLockVerifyActivity extends LockVerifyActivity {
}
