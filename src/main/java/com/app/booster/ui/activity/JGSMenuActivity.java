package com.app.booster.ui.activity;

import app.booster.core.MenuActivity;

public class JGSMenuActivity extends MenuActivity {
}
