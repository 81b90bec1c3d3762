package com.app.booster.ui.activity;

import app.booster.core.ExitActivity;

public class JGSExitActivity extends ExitActivity {
}
