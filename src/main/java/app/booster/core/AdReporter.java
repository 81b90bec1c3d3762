package app.booster.core;

import android.os.AsyncTask;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import java.util.Map;

import org.json.JSONObject;

/**
 * 事件上报
 */
public class AdReporter {
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final String eventTagA = StringDecoder.decode("");
    public static final String eventTagB = StringDecoder.decode("");
    public static final String eventTagC = StringDecoder.decode("");
    public static final String eventTagD = StringDecoder.decode("");
    public static final String eventTagE = StringDecoder.decode("");
    public static final String eventTagF = StringDecoder.decode("");
    public static final String eventTagG = StringDecoder.decode("");
    public static final String eventTagH = StringDecoder.decode("");
    public static final String eventTagI = StringDecoder.decode("");
    public static final String eventTagJ = StringDecoder.decode("");
    public static final String eventTagK = StringDecoder.decode("");
    public static final String eventTagL = StringDecoder.decode("");
    public static final String eventTagM = StringDecoder.decode("");
    public static final String eventTagN = StringDecoder.decode("");
    public static final String eventTagO = StringDecoder.decode("");
    public static final String eventTagP = StringDecoder.decode("");
    public static final String eventTagQ = StringDecoder.decode("");
    public static final String eventTagR = StringDecoder.decode("");
    public static final String eventTagS = StringDecoder.decode("");
    public static final String eventTagT = StringDecoder.decode("");
    public static final String eventTagU = StringDecoder.decode("");
    public static final String eventTagV = StringDecoder.decode("");
    public static final String eventTagW = StringDecoder.decode("");
    public static final String eventTagX = StringDecoder.decode("");
    public static final String eventTagY = StringDecoder.decode("");
    public static final String eventTagZ = StringDecoder.decode("");
    public static final String eventTagCapA = StringDecoder.decode("");
    public static final String eventTagCapB = StringDecoder.decode("");
    public static final String eventTagCapC = StringDecoder.decode("");
    public static final String eventTagCapD = StringDecoder.decode("");
    public static final String eventTagCapE = StringDecoder.decode("");
    public static final String eventTagCapF = StringDecoder.decode("");
    public static final String eventTagCapG = StringDecoder.decode("");
    public static final String eventTagCapH = StringDecoder.decode("");
    public static final String eventTagCapI = StringDecoder.decode("");
    public static final String eventTagCapJ = StringDecoder.decode("");
    public static final String eventTagCapK = StringDecoder.decode("");
    public static final String eventTagCapL = StringDecoder.decode("");
    public static final String eventTagCapM = StringDecoder.decode("");
    public static final String eventTagCapN = StringDecoder.decode("");
    public static final String eventTagCapR = StringDecoder.decode("");
    public static final String eventTagCapS = StringDecoder.decode("");
    public static final String eventTagCapT = StringDecoder.decode("");
    public static final String eventTagCapU = StringDecoder.decode("");
    public static final String eventTagCapV = StringDecoder.decode("");
    public static final String eventTagCapW = StringDecoder.decode("");
    public static final String eventTagCapX = StringDecoder.decode("");
    public static final String eventTagCapY = StringDecoder.decode("");
    public static final String eventTagCapZ = StringDecoder.decode("");
    public static final String eventTagA0 = StringDecoder.decode("");
    public static final String eventTagB0 = StringDecoder.decode("");
    public static final String eventTagC0 = StringDecoder.decode("");
    public static final String eventTagD0 = StringDecoder.decode("");
    public static final String eventTagE0 = StringDecoder.decode("");
    public static final String eventTagF0 = StringDecoder.decode("");
    public static final String eventTagG0 = StringDecoder.decode("");
    public static final String eventTagH0 = StringDecoder.decode("");
    public static final String eventTagI0 = StringDecoder.decode("");
    public static final String eventTagJ0 = StringDecoder.decode("");
    public static final String eventTagK0 = StringDecoder.decode("");
    public static final String eventTagL0 = StringDecoder.decode("");
    public static final String eventTagM0 = StringDecoder.decode("");
    public static final String eventTagN0 = StringDecoder.decode("");
    public static final String eventTagO0 = StringDecoder.decode("");
    public static final String eventTagP0 = StringDecoder.decode("");
    public static final String eventTagQ0 = StringDecoder.decode("");
    public static final String eventTagR0 = StringDecoder.decode("");
    public static final String eventTagS0 = StringDecoder.decode("");
    public static final String eventTagT0 = StringDecoder.decode("");
    public static final String eventTagU0 = StringDecoder.decode("");
    public static final String eventTagV0 = StringDecoder.decode("");
    public static final String eventTagW0 = StringDecoder.decode("");
    public static final String eventTagX0 = StringDecoder.decode("");
    public static final String eventTagY0 = StringDecoder.decode("");


    public static void sendJsonPrimary(String eventName, JSONObject params) {
        dispatchJsonPrimary(eventName, params);
    }

    public static void reportOptional(String key, String value, String optionalKey) {
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), key);
        map.put(StringDecoder.decode(""), value);
        if (!TextUtils.isEmpty(optionalKey)) {
            map.put(StringDecoder.decode(""), optionalKey);
        }
        final ReportTask reportTask = new ReportTask(eventTagW0, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportWithResult(String key, String value) {
        String eventName = StringDecoder.decode("");
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), key);
        map.put(StringDecoder.decode(""), value);
        final ReportTask reportTask = new ReportTask(eventName, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    private static void dispatchJsonSecondary(String eventName, JSONObject params) {
        AdManager adManager = AdManager.getInstance(AppContextHolder.getContext());
        AdManager.EventListener callback = adManager.getCallback();
        if (callback != null) {
            callback.onSecondaryEvent(eventName, params);
        }
    }

    public static void reportKeyOnly(String key) {
        String eventName = StringDecoder.decode("");
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), key);
        final ReportTask reportTask = new ReportTask(eventName, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportWithFlag(String key, boolean flag, String value) {
        String eventName = StringDecoder.decode("");
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), eventTagY0);
        map.put(StringDecoder.decode(""), key);
        map.put(StringDecoder.decode(""), flag);
        map.put(StringDecoder.decode(""), value);
        final ReportTask reportTask = new ReportTask(eventName, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportWithSlot(String key, String value) {
        String eventName = StringDecoder.decode("");
        Map<String, Object> map = new ArrayMap<>();
        map.put(eventTagCapA, key);
        map.put(eventTagZ, value);
        final ReportTask reportTask = new ReportTask(eventName, map, 1);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportWithSize(String key, String value) {
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), value);
        final ReportTask reportTask = new ReportTask(key, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportRaw(String key) {
        String eventName = StringDecoder.decode("");
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), key + "");
        final ReportTask reportTask = new ReportTask(eventName, map, 1);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportWithCode(String key, String value) {
        String eventName = StringDecoder.decode("");
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), key);
        map.put(StringDecoder.decode(""), value);
        final ReportTask reportTask = new ReportTask(eventName, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportIntPair(int key, int value) {
        String eventName = StringDecoder.decode("");
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), value + "");
        map.put(StringDecoder.decode(""), key + "");
        final ReportTask reportTask = new ReportTask(eventName, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportWithScreen(String key) {
        String eventName = StringDecoder.decode("");
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), key);
        final ReportTask reportTask = new ReportTask(eventName, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportWithValue(String key, String value) {
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), value);
        final ReportTask reportTask = new ReportTask(key, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportWithName(String key, String value) {
        String eventName = StringDecoder.decode("");
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), key);
        map.put(StringDecoder.decode(""), value);
        final ReportTask reportTask = new ReportTask(eventName, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportWithLabel(String key, String value) {
        String eventName = StringDecoder.decode("");
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), key);
        map.put(StringDecoder.decode(""), value);
        final ReportTask reportTask = new ReportTask(eventName, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportWithTarget(String key, String value, String type) {
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), type);
        map.put(StringDecoder.decode(""), value);
        final ReportTask reportTask = new ReportTask(key, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportWithCount(String key, String value, String type, int count) {
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), type);
        map.put(StringDecoder.decode(""), value);
        map.put(StringDecoder.decode(""), count);
        final ReportTask reportTask = new ReportTask(key, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportWithRetry(String key, boolean retryable) {
        String eventName = StringDecoder.decode("");
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), eventTagY0);
        map.put(StringDecoder.decode(""), key);
        map.put(StringDecoder.decode(""), retryable);
        final ReportTask reportTask = new ReportTask(eventName, map, 2);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportWithSource(String key, String value) {
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), key);
        map.put(StringDecoder.decode(""), value);
        final ReportTask reportTask = new ReportTask(eventTagX0, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportPair(String key, String value) {
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));
        map.put(StringDecoder.decode(""), key);
        map.put(StringDecoder.decode(""), value);
        final ReportTask reportTask = new ReportTask(eventTagV0, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportWithAction(String key, String value) {
        String eventName = StringDecoder.decode("");
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), key);
        map.put(StringDecoder.decode(""), value);
        final ReportTask reportTask = new ReportTask(eventName, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportDefault(String key) {
        reportWithOption(key, false);
    }

    public static void reportSingle(String key) {
        String eventName = StringDecoder.decode("");
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), key);
        final ReportTask reportTask = new ReportTask(eventName, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportWithOption(String key, boolean option) {
        String eventName = StringDecoder.decode("");
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), key);
        map.put(StringDecoder.decode(""), option);
        final ReportTask reportTask = new ReportTask(eventName, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void reportWithFallback(String key) {
        String eventName = StringDecoder.decode("");
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), key);
        final ReportTask reportTask = new ReportTask(eventName, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    private static void dispatchJsonPrimary(String eventName, JSONObject params) {
        AdManager adManager = AdManager.getInstance(AppContextHolder.getContext());
        AdManager.EventListener callback = adManager.getCallback();
        if (callback != null) {
            callback.onPrimaryEvent(eventName, params);
        }
    }

    public static void reportTriple(String key, String value1, String value2) {
        String eventName = StringDecoder.decode("");
        Map<String, Object> map = new ArrayMap<>();
        map.put(StringDecoder.decode(""), key);
        map.put(StringDecoder.decode(""), value2);
        map.put(StringDecoder.decode(""), value1);
        final ReportTask reportTask = new ReportTask(eventName, map);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(reportTask);
    }

    public static void sendJsonSecondary(String eventName, JSONObject params) {
        dispatchJsonSecondary(eventName, params);
    }

    public static class ReportTask implements Runnable {
        private Map<String, Object> params = new ArrayMap<>();
        private String eventName;
        // 0: primary, 1: secondary, 2: secondary then primary
        private int mode;

        public ReportTask(String eventName, Map<String, Object> params) {
            this.eventName = eventName;
            this.params = params;
            mode = 0;
        }

        public ReportTask(String eventName, Map<String, Object> params, int mode) {
            this.params.putAll(params);
            this.eventName = eventName;
            this.mode = mode;
        }

        @Override
        public void run() {
            JSONObject jsonObject = new JSONObject(params);
            if (mode == 0) {
                sendJsonPrimary(eventName, jsonObject);
            } else if (mode == 1) {
                sendJsonSecondary(eventName, jsonObject);
            } else if (mode == 2) {
                sendJsonSecondary(eventName, jsonObject);
                sendJsonPrimary(eventName, jsonObject);
            }
        }
    }

    public interface ClickKeys {
        String FIRST = StringDecoder.decode("");
        String SECOND = StringDecoder.decode("");
        String THIRD = StringDecoder.decode("");
        String FOURTH = StringDecoder.decode("");
        String FIFTH = StringDecoder.decode("");
        String SIXTH = StringDecoder.decode("");
        String SEVENTH = StringDecoder.decode("");
        String EIGHTH = StringDecoder.decode("");
    }

    public interface ScreenKeys {
        String FIRST = StringDecoder.decode("");
        String SECOND = StringDecoder.decode("");
        String THIRD = StringDecoder.decode("");
        String FOURTH = StringDecoder.decode("");
        String FIFTH = StringDecoder.decode("");
        String SIXTH = StringDecoder.decode("");
        String SEVENTH = StringDecoder.decode("");
        String EIGHTH = StringDecoder.decode("");
    }

    public interface EventKeys {
        interface PageKeys {
            String FIRST = StringDecoder.decode("");
            String SECOND = StringDecoder.decode("");
            String THIRD = StringDecoder.decode("");
            String FOURTH = StringDecoder.decode("");
            String FIFTH = StringDecoder.decode("");
            String SIXTH = StringDecoder.decode("");
        }

        interface ActionKeys {
            String FIRST = StringDecoder.decode("");
            String SECOND = StringDecoder.decode("");
        }
    }
}
