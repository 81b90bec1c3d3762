package com.app.booster.ui.activity;

import app.booster.core.MemoryBoostActivity;

public class JGSMemBoostActivity extends MemoryBoostActivity {
}
