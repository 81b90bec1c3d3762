package com.xyz.dom.activity;

import app.booster.core.FlowOpenActivity2;

/**
 * Manifest-facing insert ad screen of the scene flow (FlowOpenActivity2).
 */
public class JGSFlowInsertActivity extends FlowOpenActivity2 {
}
