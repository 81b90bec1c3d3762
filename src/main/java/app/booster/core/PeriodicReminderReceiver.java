package app.booster.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class PeriodicReminderReceiver extends BroadcastReceiver {

    private static final String TAG = PeriodicReminderReceiver.class.getSimpleName();
    private static final long HOUR_MS = 60 * 60 * 1000;
    private static final long DAY_MS =  HOUR_MS * 24;

    private static final int MSG_CHECK = 782;
    public static  void scheduleCheck(){
        handler.sendEmptyMessageDelayed(MSG_CHECK,HOUR_MS);
    }

    private static final ReminderHandler handler = new ReminderHandler();

    public static class ReminderHandler extends Handler {

        public ReminderHandler(){
            super(Looper.getMainLooper());
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(AppPrefs4.getFirstLaunchTime() == 0 && System.currentTimeMillis() - UsageStats2.getInstance().getFirstRun() <= DAY_MS){
                AppPrefs4.incrementLaunchCounter();
                if(AppPrefs4.getLaunchCounter() == 6){
                    RiskHelper.addRiskTag(StringDecoder.decode(""));
                }else if(AppPrefs4.getLaunchCounter() == 12){
                    RiskHelper.addRiskTag(StringDecoder.decode(""));
                }else if(AppPrefs4.getLaunchCounter() == 24){
                    RiskHelper.addRiskTag(StringDecoder.decode(""));
                }
                sendEmptyMessageDelayed(MSG_CHECK,HOUR_MS);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(StringDecoder.decode("").equals(action)){
            AppPrefs4.initFirstLaunchTime();
            handler.removeMessages(MSG_CHECK);
        }else if(StringDecoder.decode("").equals(action)){
            handler.sendEmptyMessageDelayed(MSG_CHECK,HOUR_MS);
        }
    }
}
