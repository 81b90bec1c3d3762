package com.app.booster.ui.activity;

import app.booster.core.SecurityScanActivity;

public class JGSSecurityScanActivity extends SecurityScanActivity{
}
