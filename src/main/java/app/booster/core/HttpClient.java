package app.booster.core;

import android.content.Context;

import com.app.booster.app.BoostApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP client of the app's own servers: a plain GET that answers the body text (null on failure), and a form POST
 * that encrypts the named fields and sends the token and extra headers.
 */
public final class HttpClient {
    private static final int TIMEOUT_MS = 20000;
    // the token header that HttpHelper.openConnection sets under its own hidden name
    private static final String TOKEN_HEADER = StringDecoder.decode("");
    /** Key that the named form fields are encrypted with (Base64). */
    private static final String FIELD_KEY = "Ym9vc3Rlci1mb3JtLWtleQ==";
    private static final HttpClient INSTANCE = new HttpClient();

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** GETs the address; the body text, or null when the request fails or the answer is not 200. */
    public static String fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = open(BoostApplication.getInstance(), url);
            connection.setRequestMethod("GET");
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return readBody(connection);
        } catch (IOException e) {
            if (AppConfig.LOG_ENABLED) {
                AppLogger.error("GET failed", e);
            }
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** POSTs the params as a form; the fields named in encryptKeys are encrypted first. Answers the body text. */
    public String post(Context context, String url, String token, HashMap<String, String> params,
                       List<String> encryptKeys, HashMap<String, String> headers) throws IOException {
        StringBuilder form = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String value = entry.getValue() == null ? "" : entry.getValue();
                if (encryptKeys != null && encryptKeys.contains(entry.getKey())) {
                    value = CryptoUtils.encryptAesWithHexKey(value, FIELD_KEY);
                }
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(value, "UTF-8"));
            }
        }
        byte[] body = form.toString().getBytes("UTF-8");
        HttpURLConnection connection = open(context, url);
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            if (token != null) {
                connection.setRequestProperty(TOKEN_HEADER, token);
            }
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
            } finally {
                IoUtil.closeQuietly(out);
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new HttpFetcher.ResponseCodeException(code);
            }
            return readBody(connection);
        } finally {
            connection.disconnect();
        }
    }

    private static HttpURLConnection open(Context context, String url) throws IOException {
        HttpURLConnection connection = NetworkUtils.openProxyConnection(context, url);
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        return connection;
    }

    private static String readBody(HttpURLConnection connection) throws IOException {
        InputStream in = connection.getInputStream();
        try {
            return new String(IoUtil.readAll(in), "UTF-8");
        } finally {
            IoUtil.closeQuietly(in);
        }
    }
}
