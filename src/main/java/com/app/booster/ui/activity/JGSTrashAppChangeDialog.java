package com.app.booster.ui.activity;

import app.booster.core.ApkCleanDialogActivity;

public class JGSTrashAppChangeDialog extends ApkCleanDialogActivity {
}
