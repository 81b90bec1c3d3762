package app.booster.core;

import java.util.HashMap;
import java.util.Map;

public class ProcessCleanTask extends AbstractSizeFormatter implements InfoCard {

    /**
     * Builds the display entries for a size given in bytes.
     */
    @Override
    public Map<String, String> describeSize(long size) {
        Map<String, String> map = new HashMap<>();
        String txt = StringDecoder.decode("");
        String sizeTxt = StringDecoder.decode("");
        String sizeData = StringDecoder.decode("");

        if(size <= 0){
            map.put(sizeData, StringDecoder.decode(""));
            map.put(sizeTxt, txt);
            return map;
        }
        double len = size / (1024.0 * 1024);
        String formatSize = formatDecimal(len);
        map.put(sizeData, formatSize);
        map.put(sizeTxt, txt);
        return map;
    }

 
    /**
     * Converts megabytes to bytes.
     *
     * @param size M
     */
    @Override
    public long toBytes(float size) {
        return (long)(size * 1024 * 1024);
    }
}
