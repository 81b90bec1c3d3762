package com.app.booster.ui.activity;

import app.booster.core.NetworkDetailActivity;

public class JGSNetworkResultDetailInfoActivity extends NetworkDetailActivity{
}
