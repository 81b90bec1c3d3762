package com.app.booster.ui.activity;

import com.app.booster.ui.BoostGuideDialogActivity;

public class JGSGuideDialogActivity extends BoostGuideDialogActivity {
}
