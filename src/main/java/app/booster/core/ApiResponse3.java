package app.booster.core;

import android.os.Bundle;
import android.util.Log;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 封装接口响应的解析
 */
public class ApiResponse3 {
    private int code;
    private long timestamp;

    private static final String TAG = StringDecoder.decode("");

    private static final boolean DEBUG = false;

    /***
     * 是否请求成功 (字符串)
     */
    public static boolean parseIsSuccess(String response) throws JSONException {
        return isSuccess(new JSONObject(response));
    }

    /***
     * 是否请求成功
     */
    public static boolean isSuccess(JSONObject jsonObject) throws JSONException {
        ApiResponse3 r3 = new ApiResponse3();
        r3.readHeader(jsonObject);
        return r3.isOk();
    }

    public static Bundle toBundle(JSONObject jsonObject) throws JSONException {
        Bundle bundle = new Bundle();
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = jsonObject.get(key);
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else
            if (value instanceof Long) {
                bundle.putLong(key, (long) value);
            } else
            if (value instanceof Integer) {
                bundle.putInt(key, (int) value);
            } else
            if (value instanceof Double) {
                bundle.putDouble(key, (double) value);
            } else
            if (value instanceof Float) {
                bundle.putFloat(key, (float) value);
            } else {
                Log.w(TAG, StringDecoder.decode("") + value);
            }
        }
        return bundle;
    }

    private void readHeader(JSONObject jsonObject) throws JSONException {
        JSONObject header = jsonObject.getJSONObject(StringDecoder.decode(""));

        if (!header.isNull(StringDecoder.decode(""))) {
            code = header.getInt(StringDecoder.decode(""));
        } else {
            code = header.getInt(StringDecoder.decode(""));
        }

        if (!header.isNull(StringDecoder.decode("")))
            timestamp = header.getLong(StringDecoder.decode(""));
    }

    public int getCode() {
        return code;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isOk() {
        return code == 200;
    }

    /***
     * 读取数据（JSONObject）
     */
    public JSONObject getData(String response) throws JSONException {
        JSONObject root = new JSONObject(response);
        readHeader(root);
        return root.getJSONObject(StringDecoder.decode(""));
    }

    /***
     * 读取数据（JSONArray）
     */
    public JSONArray getDataArray(String response) throws JSONException {
        JSONObject root = new JSONObject(response);
        readHeader(root);
        return root.getJSONArray(StringDecoder.decode(""));
    }

}
