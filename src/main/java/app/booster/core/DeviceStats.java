package app.booster.core;

import android.net.TrafficStats;

import java.math.BigDecimal;

public class DeviceStats {

    public static class InstanceHolder {
        public static final DeviceStats INSTANCE = new DeviceStats();

        private InstanceHolder(){
        }
    }

    public static DeviceStats getInstance() {
        return DeviceStats.InstanceHolder.INSTANCE;
    }

    private long rxBaseline,txBaseline,txDeltaBaseline;


    public double getRxSpeed() {
        long curBytes = TrafficStats.getTotalRxBytes();
        if(rxBaseline==0){
            rxBaseline=curBytes;
        }
        long delta=curBytes-rxBaseline;
        rxBaseline=curBytes;

        return new BigDecimal(delta / 1024d).setScale(1,4).doubleValue();
    }

    public double getTxSpeed() {
        long curBytes = TrafficStats.getTotalTxBytes();
        if(txBaseline==0){
            txBaseline=curBytes;
        }
        long delta=curBytes-txBaseline;
        txBaseline=curBytes;

        return new BigDecimal(delta / 1024d).setScale(1,4).doubleValue();
    }

    // The next getTxDelta() call starts from the current total again
    public void resetTxBaseline(){
        txDeltaBaseline=0;
    }

    public long getTxDelta() {
        long curBytes = TrafficStats.getTotalTxBytes();
        if(txDeltaBaseline==0){
            txDeltaBaseline =curBytes;
        }
        long delta=curBytes-txDeltaBaseline;
        txDeltaBaseline =curBytes;

        return delta;
    }
}
