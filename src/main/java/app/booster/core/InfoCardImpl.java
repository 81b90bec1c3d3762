package app.booster.core;

import java.util.HashMap;
import java.util.Map;

public class InfoCardImpl extends AbstractSizeFormatter implements InfoCard {

    @Override
    public Map<String, String> describeSize(long size) {
        Map<String, String> result = new HashMap<>();
        String unit = StringDecoder.decode("");
        String unitKey = StringDecoder.decode("");
        String valueKey = StringDecoder.decode("");
    
        if (size <= 0) {
            result.put(valueKey, StringDecoder.decode(""));
            result.put(unitKey, unit);
        } else {
            result.put(valueKey, formatDecimal(size / 1024.0));
            result.put(unitKey, unit);
        }
    
        return result;
    }

    @Override
    public long toBytes(float kilobytes) {
        return (long) (kilobytes * 1024);
    }
}
