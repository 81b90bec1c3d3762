package app.booster.core;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StatReporter {

    private static final String TAG = StringDecoder.decode("");
    private static final String APP_KEY = StringDecoder.decode("");

    public static String getDeviceId(Context context) {
        try {
            return (IdentityHelper.getInstance(context.getApplicationContext())).getToken();
        } catch (Exception e) {
            if (Log.isLoggable(TAG, Log.ERROR)) {
                Log.e(TAG, StringDecoder.decode(""), e);
            }
            return null;
        }

    }

    public static String getOaid(Context context) {
        return null;
    }

    private static void putIfNotNull(JSONObject jsonObject, String key, Object value) throws JSONException {
        if (value != null) {
            jsonObject.put(key, value);
        }
    }

    public static boolean sendEvent(Context context, String eventCode) throws Exception {
        return sendEventWithData(context, eventCode, null);
    }

    public static boolean sendReport(Context context, String packageName, String versionName,
                                     String eventCode, JSONObject data) throws Exception {
        Context appContext = context.getApplicationContext();
        String reportUrl = StringDecoder.decode("");
        String signature = AppUtils.buildSignedQuery(reportUrl, appContext);

        JSONObject payload = new JSONObject();
        putIfNotNull(payload, StringDecoder.decode(""), getDeviceId(appContext));
        putIfNotNull(payload, StringDecoder.decode(""), getOaid(appContext));
        putIfNotNull(payload, StringDecoder.decode(""), eventCode);
        putIfNotNull(payload, StringDecoder.decode(""), packageName);
        putIfNotNull(payload, StringDecoder.decode(""), versionName);
        putIfNotNull(payload, StringDecoder.decode(""), data);

        if (FeatureFlags.isDebugBuild) {
            AppLogger.debug(StringDecoder.decode("") + payload.toString());
        }

        Map<String, String> params = new HashMap<>();
        params.put(StringDecoder.decode(""), payload.toString());
        if (FeatureFlags.isDebugBuild) {
            AppLogger.debug(StringDecoder.decode("") + params.toString());
        }

        String query = QueryBuilder.buildQuery(params, StringDecoder.decode(""));
        return ReportSender.send(appContext, query, signature, APP_KEY, 0x11000);
    }

    public static boolean sendEventWithData(Context context, String eventCode, JSONObject data) throws Exception {
        Context appContext = context.getApplicationContext();
        String packageName = DeviceInfo4.getPackageName2(appContext);
        String versionName = DeviceInfo4.getVersionName(appContext);
        return sendReport(appContext, packageName, versionName, eventCode, data);
    }
}
