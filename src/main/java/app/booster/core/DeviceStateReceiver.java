package app.booster.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 广播接收器：根据内存、电量状态选择并启动对应任务。
 */
public class DeviceStateReceiver extends BroadcastReceiver {

    private static final String TAG = StringDecoder.decode("");

    /** 延迟重检消息 */
    private static final int CHECK_DELAY_MSG = 1000;

    /** 内部Handler，用于延迟重检 */
    private final RecheckHandler handler = new RecheckHandler(this);

    /** 上次检查时间（ms） */
    private static long lastCheckTime = 0L;

    /** 上次上报时间戳 */
    private AtomicLong lastLogTime = new AtomicLong(0);

    /** Context引用 */
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!AdManager.getInstance(context).isAdEnabled()) {
            return;
        }
        this.context = context;
        if (NotificationIntentUtils.isPrimaryIntent(intent)) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - lastLogTime.get() > 1000) {
                AdReporter.reportWithSize(StringDecoder.decode(""), StringDecoder.decode(""));
                lastLogTime.set(currentTimeMillis);
            }
            checkAndNotify();
        } else if (NotificationIntentUtils.isSecondaryIntent(intent)) {
            long currentTimeMillis = System.currentTimeMillis();
            if (System.currentTimeMillis() - lastLogTime.get() > 1000) {
                AdReporter.reportWithSize(StringDecoder.decode(""), StringDecoder.decode(""));
                lastLogTime.set(currentTimeMillis);
            }
            handler.sendEmptyMessageDelayed(CHECK_DELAY_MSG, 10_000);
        } else {
            AdReporter.reportWithValue(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /** 检查冷却期是否已过，已过则记录本次时间 */
    private boolean isCooldownPassed() {
        long uptimeMs = SystemClock.uptimeMillis();

        // 仍在冷却期内
        if (uptimeMs - lastCheckTime <= 5000) {
            return false;
        }

        lastCheckTime = uptimeMs;
        return true;
    }

    /** 检查低电量 */
    private boolean isLowBattery(Context context) {
        BatteryManager bm = (BatteryManager) context.getSystemService(StringDecoder.decode(""));
        int remaining = bm.getIntProperty(4);
        String oVal = SettingsKeys.getLambdaValue(context);
        AppLog.verbose(TAG, StringDecoder.decode("") + remaining + StringDecoder.decode("") + oVal);
        return remaining <= 50 && StringDecoder.decode("").equals(oVal);
    }

    /** 检查内存不足 */
    private boolean isMemoryLow(Context context) {
        long totalMem = DeviceInfo3.getInstance(context).getTotalMemory();
        long availMem = DeviceInfo3.getInstance(context).getAvailableMemory();
        float ratio = (float) availMem / totalMem;
        boolean isLow = ratio <= 0.5f;
        String nVal = SettingsKeys.getNuValue();
        AppLog.verbose(TAG, StringDecoder.decode("") + totalMem + StringDecoder.decode("") + availMem + StringDecoder.decode("") + ratio + StringDecoder.decode("") + isLow + StringDecoder.decode("") + nVal);
        return isLow && StringDecoder.decode("").equals(nVal);
    }

    /** 检查内存超阈值 */
    private boolean isMemoryOverThreshold(Context context) {
        String pVal = SettingsKeys.getPrimaryValue();
        long gapMem = calcMemoryGap(context);
        boolean isOver = gapMem >= 31457280L;
        AppLog.verbose(TAG, StringDecoder.decode("") + gapMem + StringDecoder.decode("") + pVal);
        return isOver && StringDecoder.decode("").equals(pVal);
    }

    /**
     * 检查状态并启动对应任务。
     */
    private void checkAndNotify() {
        if(!isCooldownPassed()){
            Logger3.logVerbose(TAG, StringDecoder.decode("") + (!isCooldownPassed()));
            AppLog.verbose(TAG, StringDecoder.decode("") + (!isCooldownPassed()));
            AdReporter.reportWithValue(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        if(AdManager.getInstance(context).getAdController().isLoading()){
            AppLog.verbose(TAG, StringDecoder.decode(""));
            AdReporter.reportWithValue(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        if (isMemoryLow(context)) {
            OrderLauncher.startOrder(context, StringDecoder.decode(""));
        } else if (isLowBattery(context)) {
            OrderLauncher.startOrder(context, StringDecoder.decode(""));
        } else if (isMemoryOverThreshold(context)) {
            long gapMem = SettingsManager.getInstance().getMemoryBaseline() == -1 ? 0L : calcMemoryGap(context);
            Bundle extras = new Bundle();
            extras.putLong(StringDecoder.decode(""), gapMem);
            OrderLauncher.startOrderWithExtras(context, StringDecoder.decode(""), extras);
        } else {
            OrderLauncher.startOrder(context, SettingsKeys.getTertiaryValue());
        }
    }

    /** 计算内存差值，出错时返回 31457280 */
    private long calcMemoryGap(Context context) {
        long base;
        long current;
        try {
            base = SettingsManager.getInstance().getMemoryBaseline();
            long[] info = DeviceInfo3.getInstance(context).getStorageStats();
            current = info[2];
        } catch (Exception e) {
            return 31457280L;
        }
        return current - base;
    }

    /** 以弱引用持有接收器的 Handler，用于延迟重检 */
    public static class RecheckHandler extends Handler {
        public WeakReference<DeviceStateReceiver> receiverRef;

        public RecheckHandler(DeviceStateReceiver receiver) {
            this.receiverRef = new WeakReference<>(receiver);
        }

        @Override
        public void dispatchMessage(Message msg) {
            DeviceStateReceiver receiver = receiverRef.get();
            if (receiver != null && CHECK_DELAY_MSG == msg.what) {
                AppLog.verbose(StringDecoder.decode(""), StringDecoder.decode(""));
                triggerCheck(receiver);
            }
        }
    }

    public static void triggerCheck(DeviceStateReceiver receiver) {
        receiver.checkAndNotify();
    }


}
