package com.app.booster.ui.activity;

import app.booster.core.WhitelistActivity;

public class JGSWhiteListActivity extends WhitelistActivity{
}
