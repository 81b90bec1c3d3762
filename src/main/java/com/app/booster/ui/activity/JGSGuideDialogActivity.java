package com.app.booster.ui.activity;

import app.booster.core.GuideDialogActivity;

public class JGSGuideDialogActivity extends GuideDialogActivity {
}
