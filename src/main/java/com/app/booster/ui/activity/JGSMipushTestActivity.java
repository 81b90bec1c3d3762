package com.app.booster.ui.activity;

import app.booster.core.PushClickActivity;

public class JGSMipushTestActivity extends PushClickActivity {
}
