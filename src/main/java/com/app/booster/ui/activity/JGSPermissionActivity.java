package com.app.booster.ui.activity;

import app.booster.core.PermissionActivity;

public class JGSPermissionActivity extends PermissionActivity {
}
