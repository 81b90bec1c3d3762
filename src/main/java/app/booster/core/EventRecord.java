package app.booster.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class EventRecord {

    private static final String TAG = StringDecoder.decode("");

    private static final String KEY_PACKAGE = StringDecoder.decode("");
    private static final String KEY_VERSION = StringDecoder.decode("");
    private static final String KEY_DATA = StringDecoder.decode("");
    
    private final String KEY_TYPE_ID = StringDecoder.decode("");
    private final String KEY_SUBTYPE_ID = StringDecoder.decode("");
    private final String KEY_CATEGORY_ID = StringDecoder.decode("");
    private final String KEY_LABEL = StringDecoder.decode("");
    
    private final String KEY_VALUE = StringDecoder.decode("");
    private final String KEY_EXTRA = StringDecoder.decode("");
    private final String KEY_LEVEL = StringDecoder.decode("");
    private final String KEY_TIMESTAMP = StringDecoder.decode("");
    private final String KEY_VALUE_TYPE = StringDecoder.decode("");

    private final int typeId;
    private final int subtypeId;
    private final int categoryId;
    private final String label;
    private int level;
    private final Object value;
    private final String extra;
    private final Date timestamp;
    private int retryCount;


    public EventRecord(Bundle bundle) {
        typeId = bundle.getInt(StringDecoder.decode(""));
        subtypeId = bundle.getInt(StringDecoder.decode(""));
        categoryId = bundle.getInt(StringDecoder.decode(""));
        label = bundle.getString(StringDecoder.decode(""));

        extra = bundle.getString(StringDecoder.decode(""));
        level = bundle.getInt(StringDecoder.decode(""));

        long t = bundle.getLong(StringDecoder.decode(""));
        timestamp = new Date(t);

        String vs = bundle.getString(StringDecoder.decode(""));
        int vt = bundle.getInt(StringDecoder.decode(""));
        value = parseValue(vs, vt);

        retryCount = 0;
    }

    private Object parseValue(String vs, int vt) {
        switch (vt) {
            case 0:
                return Byte.parseByte(vs);
            case 1:
                return Short.parseShort(vs);
            case 2:
                return Integer.parseInt(vs);
            case 3:
                return Long.parseLong(vs);
            case 4:
                return Float.parseFloat(vs);
            case 5:
                return Double.parseDouble(vs);
            case 6:
                return new BigInteger(vs);
            case 7:
                return new BigDecimal(vs);
            case 8:
                return vs;
            case 9:
                try {
                    return new JSONObject(vs);
                } catch (JSONException e) {
                    if (AppUtils.DEBUG) {
                        Log.e(TAG, StringDecoder.decode(""), e);
                    }
                }
                return null;
            case 10:
                return vs.getBytes();
        }
        return null;
    }

    public static String buildPackageReport(Context context, String data) {
        String packageName = context.getPackageName();
        String version = PackageUtils2.getVersionName(context, packageName);
        return buildReportJson(packageName, version, data);
    }

    public static String buildReportWithVersion(String packageName, int version, String data) {
        return buildReportJson(packageName, String.valueOf(version), data);
    }

    public static String buildReportJson(String packageName, String version, String data) {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_PACKAGE, packageName);
            json.put(KEY_VERSION, version);
            json.put(KEY_DATA, data);
        } catch (JSONException e) {
            // ignore.
        }
        return json.toString();
    }

    private String valueAsString() {
        if (value instanceof byte[]) {
            return Arrays.toString((byte[]) value);
        } else if (value instanceof JSONObject) {
            return ((JSONObject) value).toString();
        } else {
            return String.valueOf(value);
        }
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();

        bundle.putInt(KEY_TYPE_ID, typeId);
        bundle.putInt(KEY_SUBTYPE_ID, subtypeId);
        bundle.putInt(KEY_CATEGORY_ID, categoryId);
        bundle.putString(KEY_LABEL, label);

        int valueType = Constants3.ValueType.typeOf(categoryId, value);
        bundle.putInt(KEY_VALUE_TYPE, valueType);
        bundle.putString(KEY_VALUE, valueAsString());

        bundle.putString(KEY_EXTRA, extra);
        bundle.putInt(KEY_LEVEL, level);
        bundle.putLong(KEY_TIMESTAMP, timestamp.getTime());

        return bundle;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getSubtypeId() {
        return subtypeId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public Object getValue() {
        return value;
    }

    public String getExtra() {
        return extra;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public int getRetryCount() {
        return retryCount;
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + typeId + StringDecoder.decode("") + subtypeId + StringDecoder.decode("") + categoryId
                + StringDecoder.decode("") + label + StringDecoder.decode("") + timestamp + StringDecoder.decode("") + extra
                + StringDecoder.decode("") + value + StringDecoder.decode("");
    }

    public EventRecord(PromptConfig promptConfig, Object value) {
        this(promptConfig.getTypeId(), promptConfig.getSubtypeId(), promptConfig.getCategoryId(), 
                promptConfig.getLabel(), promptConfig.getLevel(), value, null);
    }

    public EventRecord(int typeId, int subtypeId, int categoryId, 
                       String label, int level, String extra) {
        this(typeId, subtypeId, categoryId, label, level, null, extra);
    }

    public EventRecord(int typeId, int subtypeId, int categoryId, 
                       String label, int level, Object value, String extra) {
        this.typeId = typeId;
        this.subtypeId = subtypeId;
        this.categoryId = categoryId;
        this.label = label;
        this.level = level;
        this.value = value;
        this.extra = extra;

        Calendar calendar = Calendar.getInstance();
        int offset = calendar.getTimeZone().getOffset(calendar.getTimeInMillis());
        int diff = AppInfoUtils.timeZone.getOffset(calendar.getTimeInMillis()) - offset;
        calendar.add(Calendar.MILLISECOND, diff);
        timestamp = calendar.getTime();

        retryCount = 0;
    }
}
