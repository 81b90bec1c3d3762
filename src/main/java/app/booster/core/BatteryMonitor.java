package app.booster.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.LinkedList;
import java.util.List;

public class BatteryMonitor {
    private static final String logTag = StringDecoder.decode("");
    public static int warnLevelHigh = 30;
    public static int warnLevelMid = 20;
    public static int warnLevelLow = 10;
    private static BatteryMonitor instance = null;
    private BatteryInfo batteryInfo;
    private Context appContext;
    private List<BatteryListener> listeners = new LinkedList<>();
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BatteryMonitor.this.onBatteryIntent(intent);
        }
    };

    private BatteryMonitor(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static BatteryInfo queryBatteryInfo(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        Intent intent = context.registerReceiver((BroadcastReceiver)null, filter);
        if(intent != null) {
            BatteryInfo batteryInfo = new BatteryInfo();
            batteryInfo.level = intent.getIntExtra(StringDecoder.decode(""), 0);
            batteryInfo.scale = intent.getIntExtra(StringDecoder.decode(""), 100);
            batteryInfo.plugged = intent.getIntExtra(StringDecoder.decode(""), 0);
            batteryInfo.status = intent.getIntExtra(StringDecoder.decode(""), 1);
            batteryInfo.temperature = intent.getIntExtra(StringDecoder.decode(""), 40);
            batteryInfo.setRawPercent(batteryInfo.scale < 1?batteryInfo.level:batteryInfo.level * 100 / batteryInfo.scale);
            if(batteryInfo.getRawPercent() >= 0 && batteryInfo.getRawPercent() <= 100) {
                batteryInfo.percent = batteryInfo.getRawPercent();
            } else if(batteryInfo.getRawPercent() < 0) {
                batteryInfo.percent = 0;
            } else if(batteryInfo.getRawPercent() > 100) {
                batteryInfo.percent = 100;
            }

            return batteryInfo;
        } else {
            return null;
        }
    }

    public static BatteryMonitor getInstance(Context context) {
        if(instance == null) {
            synchronized(BatteryMonitor.class) {
                if(instance == null) {
                    instance = new BatteryMonitor(context);
                }
            }
        }

        return instance;
    }

    private void notifyListeners(BatteryInfo info) {
        List<BatteryListener> listeners = new LinkedList<>();
        synchronized(this.listeners) {
            listeners.addAll(this.listeners);
        }

        for (BatteryListener batteryListener : listeners) {
            if(batteryListener != null) {
                batteryListener.onBatteryChanged(info);
            }
        }

    }

    private void onBatteryIntent(Intent intent) {
        this.updateBatteryInfo(intent);
    }

    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringDecoder.decode(""));
        Intent intent = this.appContext.registerReceiver(this.batteryReceiver, filter);
        if(intent != null) {
            this.updateBatteryInfo(intent);
        }

    }

    private void unregisterReceiver() {
        try {
            this.appContext.unregisterReceiver(this.batteryReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateBatteryInfo(Intent intent) {
        BatteryInfo batteryInfo = new BatteryInfo();
        batteryInfo.level = intent.getIntExtra(StringDecoder.decode(""), 0);
        batteryInfo.scale = intent.getIntExtra(StringDecoder.decode(""), 100);
        batteryInfo.plugged = intent.getIntExtra(StringDecoder.decode(""), 0);
        batteryInfo.status = intent.getIntExtra(StringDecoder.decode(""), 1);
        batteryInfo.setRawPercent(batteryInfo.scale < 1?batteryInfo.level:batteryInfo.level * 100 / batteryInfo.scale);
        if(batteryInfo.getRawPercent() >= 0 && batteryInfo.getRawPercent() <= 100) {
            batteryInfo.percent = batteryInfo.getRawPercent();
        } else if(batteryInfo.getRawPercent() < 0) {
            batteryInfo.percent = 0;
        } else if(batteryInfo.getRawPercent() > 100) {
            batteryInfo.percent = 100;
        }

        batteryInfo.temperature = intent.getIntExtra(StringDecoder.decode(""), 40);
        this.batteryInfo = batteryInfo;
        Logger3.logInfo(logTag, StringDecoder.decode("") + batteryInfo.toString());
        this.notifyListeners(batteryInfo);
    }

    public BatteryInfo getBatteryInfo() {
        return this.batteryInfo;
    }

    public void addListener(BatteryListener listener) {
        synchronized(this.listeners) {
            if(this.listeners.size() == 0) {
                this.registerReceiver();
            }

            if(!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }

        BatteryInfo info = this.batteryInfo;
        if(info != null) {
            listener.onBatteryChanged(info);
        }

    }

    public void removeListener(BatteryListener listener) {
        synchronized(this.listeners) {
            this.listeners.remove(listener);
            if(this.listeners.size() == 0) {
                this.unregisterReceiver();
            }

        }
    }

    public interface BatteryListener {
        void onBatteryChanged(BatteryInfo info);
    }

    public static class BatteryInfo {
        public int level;
        public int scale;
        public int plugged;
        public int status;
        private int rawPercent;
        public int percent;
        public int temperature;

        public BatteryInfo() {
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + this.level + StringDecoder.decode("") + this.scale + StringDecoder.decode("") + this.plugged
                    + StringDecoder.decode("") + this.status + StringDecoder.decode("") + this.rawPercent + StringDecoder.decode("") + this.percent
                    + StringDecoder.decode("") + this.temperature + "}";
        }

        private int getRawPercent() {
            return this.rawPercent;
        }

        private int setRawPercent(int rawPercent) {
            this.rawPercent = rawPercent;
            return rawPercent;
        }
    }
}
