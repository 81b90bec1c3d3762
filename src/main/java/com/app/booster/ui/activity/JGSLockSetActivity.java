package com.app.booster.ui.activity;

import app.booster.core.LockForeground;

public class JGSLockSetActivity extends LockForeground {
}
