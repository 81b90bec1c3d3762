package com.app.booster.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.umeng.message.UmengMessageService;

import app.booster.core.StringDecoder;

public class UmengNotificationService extends UmengMessageService {

    @Override
    public void onMessage(final Context context, final Intent intent) {
        String umengData = intent.getStringExtra(StringDecoder.decode(""));
        Intent runningService = new Intent();
        runningService.setClass(context, MyUMNotificationService.class);
        runningService.putExtra(StringDecoder.decode(""), umengData);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0及以上，使用前台服务
            context.startForegroundService(runningService);
        } else {
            // 8.0以下，使用普通方式开启服务
            context.startService(runningService);
        }
    }
}
