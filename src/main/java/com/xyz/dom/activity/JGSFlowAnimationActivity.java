package com.xyz.dom.activity;

import app.booster.core.LongFlowCleanActivity;

/**
 * Manifest-facing clean animation screen of the scene flow (LongFlowCleanActivity).
 */
public class JGSFlowAnimationActivity extends LongFlowCleanActivity {
}
