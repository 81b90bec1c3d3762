package app.booster.core;

import java.util.HashMap;
import java.util.Map;

public class SpeedUnitConverter extends AbstractSizeFormatter implements InfoCard {
    @Override
    public Map<String, String> describeSize(long bytesPerSecond) {
        Map<String, String> result = new HashMap<>();
        String sVal = StringDecoder.decode("");
        String tUnit = StringDecoder.decode("");
        String kV = StringDecoder.decode("");
        if (bytesPerSecond <= 0L) {
            result.put(kV, StringDecoder.decode(""));
            result.put(tUnit, sVal);
            return result;
        }
        result.put(kV, formatDecimal(bytesPerSecond * 8.0D / (1024.0D * 1024.0D)));
        result.put(tUnit, sVal);
        return result;
    }
    @Override
    public long toBytes(float mbps) {
        return (long) (mbps * 1024.0F * 1024.0F / 8.0D);
    }
}
