package com.app.booster.ui.activity;

import app.booster.core.CpuCoolActivity;

public class JGSCpuCoolActivity extends CpuCoolActivity{
}
