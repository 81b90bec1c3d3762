package com.app.booster.ui.activity;

import app.booster.core.TemperatureUnitActivity;

public class JGSTempUnitActivity extends TemperatureUnitActivity {
}
