package com.app.booster.ui.activity;

import app.booster.core.AppLockListActivity;

public class JGSLockAppListActivity extends AppLockListActivity {
}
