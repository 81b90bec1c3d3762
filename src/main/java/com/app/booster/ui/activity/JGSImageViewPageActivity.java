package com.app.booster.ui.activity;

import app.booster.core.ImagePreviewActivity;

public class JGSImageViewPageActivity extends ImagePreviewActivity{
}
