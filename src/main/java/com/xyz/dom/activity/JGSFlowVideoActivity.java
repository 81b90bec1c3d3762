package com.xyz.dom.activity;

import app.booster.core.FlowOpenActivity2;

/**
 * Manifest-facing video ad screen of the scene flow (FlowOpenActivity2).
 */
public class JGSFlowVideoActivity extends FlowOpenActivity2 {
}
