package com.app.booster.ui.activity;

import app.booster.core.WebPageActivity;

public class JGSMyPushWebActivity extends WebPageActivity {
}
