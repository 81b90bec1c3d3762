package com.app.booster.ui.activity;

import app.booster.core.CleanDialogActivity;

public class JGSTrashAppChangeDialog extends CleanDialogActivity {
}
