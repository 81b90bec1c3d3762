package app.booster.core;

import java.util.Map;

/**
 * A speed/size unit formatter: turns a byte count into display entries (value and unit) and back.
 */
public interface Card {
    Map<String, String> describeSize(long size);

    long toBytes(float size);

    /** The value followed by its unit. */
    String format(long size);
}
