package com.app.booster.ui.activity;

import app.booster.core.ImageDetailActivity;

public class JGSDetailSimilarImageActivity extends ImageDetailActivity{
}
