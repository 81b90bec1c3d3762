package com.app.booster.ui.activity;

import app.booster.core.SimilarImageActivity;

public class JGSSimilarImagefilterActivity extends SimilarImageActivity {
}
