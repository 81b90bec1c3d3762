package com.xyz.dom.activity;

import app.booster.core.FlowOpenActivity;

/**
 * Manifest-facing first (open ad) screen of the scene flow (FlowOpenActivity).
 */
public class JGSFlowStartActivity extends FlowOpenActivity {
}
