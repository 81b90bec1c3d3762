package com.shoveller.wxclean.activity;

import app.booster.core.WxCleanActivity;

/**
 * Manifest-facing screen of the messenger clean.
 */
public class JGSWXCleanActivity extends WxCleanActivity {
}
