package app.booster.core;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Posts a report (form query) to the signed report address of the app's server with the app key; true on 200.
 */
public final class ReportSender {
    private static final String APP_KEY_HEADER = "App-Key";

    private ReportSender() {
    }

    public static boolean send(Context context, String query, String signedUrl, String appKey, int timeoutMs) throws IOException {
        HttpURLConnection connection = NetworkUtils.openProxyConnection(context, signedUrl);
        try {
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setUseCaches(false);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty(APP_KEY_HEADER, appKey);
            byte[] body = query.getBytes("UTF-8");
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                IoUtil.closeQuietly(out);
            }
            return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
        } finally {
            connection.disconnect();
        }
    }
}
