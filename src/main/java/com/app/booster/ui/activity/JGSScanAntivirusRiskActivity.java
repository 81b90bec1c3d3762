package com.app.booster.ui.activity;

import app.booster.core.AntivirusResultActivity2;

public class JGSScanAntivirusRiskActivity extends AntivirusResultActivity2 {
}
