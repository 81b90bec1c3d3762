package com.xyz.dom.activity;

import app.booster.core.FlowResultActivity;

/**
 * Manifest-facing result screen of the scene flow (FlowResultActivity).
 */
public class JGSFlowResultActivity extends FlowResultActivity {
}
