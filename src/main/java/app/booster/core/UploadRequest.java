/*
 * Sends one blocking JSON POST on the calling thread and ends in one of the callbacks. onSuccess
 * gets the parsed body of a 200 answer. onFailure gets any other status with its message, or 0 and
 * the exception message when an I/O or JSON error occurs. The connection is disconnected on every
 * path.
 */
package app.booster.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a JSON array of events to the upload address, on the calling thread, and tells the callback the server's
 * JSON answer or the failure (status code, 0 when there was no answer).
 */
public class UploadRequest {
    private static final int TIMEOUT_MS = 15000;

    /** The outcome of an upload. */
    public interface UploadCallback {
        void onFailure(int statusCode, String errorMessage);

        void onSuccess(JSONObject response);
    }

    private final String url;
    private final JSONArray body;
    private final UploadCallback callback;

    public UploadRequest(String url, JSONArray body, UploadCallback callback) {
        this.url = url;
        this.body = body;
        this.callback = callback;
    }

    public void execute() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // The body is encoded before the connection streams, because its byte length is needed
            // for the fixed-length mode.
            byte[] bytes = body.toString().getBytes("UTF-8");
            // Fixed-length mode sends the exact Content-Length and streams the bytes without
            // buffering the whole body first.
            connection.setFixedLengthStreamingMode(bytes.length);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(bytes);
            } finally {
                IoUtil.closeQuietly(out);
            }
            int code = connection.getResponseCode();
            // Only 200 counts as success. Other 2xx codes, such as 201, are reported through
            // onFailure with their code.
            if (code != HttpURLConnection.HTTP_OK) {
                callback.onFailure(code, connection.getResponseMessage());
                return;
            }
            InputStream in = connection.getInputStream();
            String text;
            try {
                text = new String(IoUtil.readAll(in), "UTF-8");
            } finally {
                IoUtil.closeQuietly(in);
            }
            // A body that is not a JSON object throws JSONException here and ends in onFailure(0,
            // ...) instead.
            callback.onSuccess(new JSONObject(text));
        } catch (IOException | JSONException e) {
            // String.valueOf turns a null exception message into the text "null", so callers never
            // get a null string.
            callback.onFailure(0, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
