package com.app.booster.ui.activity;

import app.booster.core.FinishImmediatelyActivity;

public class JGSLockerTransActivity extends FinishImmediatelyActivity {
}
