package com.app.booster.ui.activity;

import app.booster.core.PictureBackupActivity;

public class JGSPictureBackupActivity extends PictureBackupActivity {
}
