package com.app.booster.ui.activity;

import app.booster.core.BatterySaverActivity;

public class JGSBatterySaverActivity extends BatterySaverActivity {
}
