package com.app.booster.ui.activity;

import app.booster.core.PushWebActivity;

public class JGSMyPushWebActivity extends PushWebActivity {
}
