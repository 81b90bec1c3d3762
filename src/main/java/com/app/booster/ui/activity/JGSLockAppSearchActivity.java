package com.app.booster.ui.activity;

import app.booster.core.LockAppSearchActivity;

public class JGSLockAppSearchActivity extends LockAppSearchActivity {
}
