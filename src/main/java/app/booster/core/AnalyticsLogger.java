package app.booster.core;

import android.app.Application;
import android.content.Context;

import com.fire.phoenix.FPEventLogger;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class AnalyticsLogger extends FPEventLogger {

    private static final String SERVER_KEY = StringDecoder.decode("");         //服务器key
    private static final String appKey = StringDecoder.decode("");               //appid
    private static final String channel = StringDecoder.decode("");             //渠道
    private static final int deviceType = 1;

    private Context context;

    @Override
    public void preInit(Application application) {
        super.preInit(application);
        context = application.getApplicationContext();
        UMConfigure.setLogEnabled(true);
        UMConfigure.setProcessEvent(true);
        UMConfigure.preInit(context, appKey, channel);
    }

    @Override
    public void init(Application application) {
        UMConfigure.init(context, appKey, channel, deviceType, null);
    }

    @Override
    public void onEvent(FPEventLogger.EventLog event) {
        MobclickAgent.onEvent(context, event.getId(), event.getMapExtraData());
    }

    @Override
    public void report() {
    }

}
