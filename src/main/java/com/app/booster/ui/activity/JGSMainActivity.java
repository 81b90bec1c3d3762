package com.app.booster.ui.activity;

import app.booster.core.MainActivity;

public class JGSMainActivity extends MainActivity {
}
