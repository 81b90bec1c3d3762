/*
 * Parses an FLV script tag written in AMF0. consume() expects a string name followed by an ECMA
 * array, and reads the whole array with recursive readers that dispatch on each value's type byte.
 * It keeps the "duration" entry in microseconds; any other tag is read only up to the first
 * mismatch and then ignored.
 */
package app.booster.core;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the AMF0 "onMetaData" script tag of an FLV stream for the stream's duration.
 */
public final class ScriptTagPayloadReader {
    private static final String NAME_METADATA = "onMetaData";
    private static final String KEY_DURATION = "duration";
    /**
     * Marker for an unknown duration. durationUs keeps it until a tag supplies a positive
     * duration.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    /**
     * AMF0 type markers, as they appear in the byte before each value.
     */
    private static final int AMF_TYPE_NUMBER = 0;
    private static final int AMF_TYPE_BOOLEAN = 1;
    private static final int AMF_TYPE_STRING = 2;
    private static final int AMF_TYPE_OBJECT = 3;
    private static final int AMF_TYPE_ECMA_ARRAY = 8;
    private static final int AMF_TYPE_END_MARKER = 9;
    private static final int AMF_TYPE_STRICT_ARRAY = 10;
    private static final int AMF_TYPE_DATE = 11;

    private long durationUs = TIME_UNSET;

    public long getDurationUs() {
        return durationUs;
    }

    /**
     * Parses one script tag.
     *
     * @return always false: script tags carry no samples
     */
    public boolean consume(DataBuffer data, long timeUs) {
        int nameType = data.readUnsignedByte();
        if (nameType != AMF_TYPE_STRING) {
            return false;
        }
        String name = readAmfString(data);
        // A name other than onMetaData, or a tag with nothing after its name, leaves durationUs
        // unchanged.
        if (!NAME_METADATA.equals(name) || data.bytesLeft() == 0) {
            return false;
        }
        int type = data.readUnsignedByte();
        if (type != AMF_TYPE_ECMA_ARRAY) {
            return false;
        }
        Map<String, Object> metadata = readAmfEcmaArray(data);
        Object duration = metadata.get(KEY_DURATION);
        if (duration instanceof Double) {
            double durationSeconds = (Double) duration;
            if (durationSeconds > 0.0) {
                // The duration arrives as seconds in a double: 12.5 gives 12,500,000 µs. Zero or
                // negative values are ignored.
                durationUs = (long) (durationSeconds * 1000000);
            }
        }
        return false;
    }

    private static String readAmfString(DataBuffer data) {
        // AMF strings carry an unsigned 16-bit byte length, so they hold at most 65535 bytes,
        // decoded as UTF-8.
        int size = data.readUnsignedShort();
        return data.readString(size, StandardCharsets.UTF_8);
    }

    private static Object readAmfData(DataBuffer data, int type) {
        switch (type) {
            case AMF_TYPE_NUMBER:
                return data.readDouble();
            case AMF_TYPE_BOOLEAN:
                return data.readUnsignedByte() == 1;
            case AMF_TYPE_STRING:
                return readAmfString(data);
            case AMF_TYPE_OBJECT:
                return readAmfObject(data);
            case AMF_TYPE_ECMA_ARRAY:
                return readAmfEcmaArray(data);
            case AMF_TYPE_STRICT_ARRAY:
                return readAmfStrictArray(data);
            case AMF_TYPE_DATE:
                // Dates are milliseconds since the epoch, stored as a double and followed by a
                // two-byte time zone field that is skipped.
                Date date = new Date((long) data.readDouble());
                data.skipBytes(2); // Time zone.
                return date;
            default:
                return null;
        }
    }

    private static List<Object> readAmfStrictArray(DataBuffer data) {
        // Strict arrays give a 32-bit element count, then each element as a type byte and a value.
        int count = data.readInt();
        List<Object> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(readAmfData(data, data.readUnsignedByte()));
        }
        return list;
    }

    private static Map<String, Object> readAmfObject(DataBuffer data) {
        Map<String, Object> object = new HashMap<>();
        while (true) {
            // Objects are key/value pairs with no count. The loop ends on the end-marker type
            // byte, and the key read just before that marker is dropped.
            String key = readAmfString(data);
            int type = data.readUnsignedByte();
            if (type == AMF_TYPE_END_MARKER) {
                break;
            }
            object.put(key, readAmfData(data, type));
        }
        return object;
    }

    private static Map<String, Object> readAmfEcmaArray(DataBuffer data) {
        // ECMA arrays give a count before their pairs. Values of unrecognised types come back null
        // and are left out of the map.
        int count = data.readInt();
        Map<String, Object> array = new HashMap<>(count);
        for (int i = 0; i < count; i++) {
            String key = readAmfString(data);
            Object value = readAmfData(data, data.readUnsignedByte());
            if (value != null) {
                array.put(key, value);
            }
        }
        return array;
    }
}
