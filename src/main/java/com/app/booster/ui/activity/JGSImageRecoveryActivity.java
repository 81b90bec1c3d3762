package com.app.booster.ui.activity;

import app.booster.core.ReceiverRegistry;

public class JGSImageRecoveryActivity extends ReceiverRegistry {
}
