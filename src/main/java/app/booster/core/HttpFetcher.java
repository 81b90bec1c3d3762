package app.booster.core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class HttpFetcher {
    private static final boolean DEBUG = false;
    private static final String LOG_TAG = StringDecoder.decode("");
    private volatile boolean cancelled;
    private int connectTimeout;
    private int lastResponseCode;
    private int readTimeout;

    public static class ResponseCodeException extends IOException {
        private static final long serialVersionUID = 1;
        private int statusCode;

        public ResponseCodeException(int responseCode) {
            super(StringDecoder.decode("") + responseCode);
            this.statusCode = responseCode;
        }

        public int getStatusCode() {
            return this.statusCode;
        }
    }

    public interface ProgressListener {
        void onProgressUpdate(int percent);

        void onCanceled();

        void onConnected();
    }

    public static abstract class SimpleProgressListener implements ProgressListener {
        @Override
        public void onCanceled() {
        }

        @Override
        public void onConnected() {
        }
    }

    public static final int BUFFER_SIZE = 32768;

    private HttpFetcher(int connectTimeout, int readTimeout) {
        this.cancelled = false;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public void cancel() {
        this.cancelled = true;
    }

    private void addRequestHeaders(HttpURLConnection httpURLConnection, HashMap<String, String> hashMap) {
        for (Map.Entry<String, String> entry : hashMap.entrySet()) {
            httpURLConnection.addRequestProperty(entry.getKey(), entry.getValue());
        }
    }

    public static HttpFetcher create() {
        return new HttpFetcher(20000, 20000);
    }

    private HttpURLConnection openConnection(Context context, String url, boolean isPost, String postData, HashMap<String, String> requestHeaders) throws IOException {
        HttpURLConnection connection = NetworkUtils.openProxyConnection(context, url);
        connection.setConnectTimeout(this.connectTimeout);
        connection.setReadTimeout(this.readTimeout);
        connection.setDoInput(true);
        connection.setUseCaches(false);
        connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
        connection.setRequestProperty(StringDecoder.decode(""), postData);
        if (requestHeaders != null) {
            addRequestHeaders(connection, requestHeaders);
        }
        if (isPost) {
            connection.setDoOutput(true);
            connection.setRequestMethod(StringDecoder.decode(""));
        } else {
            connection.setRequestMethod(StringDecoder.decode(""));
        }
        return connection;
    }

    private String readString(HttpURLConnection httpURLConnection) throws IOException {
        String contentEncoding = httpURLConnection.getContentEncoding();

        InputStream inputStream = null;
        this.lastResponseCode = httpURLConnection.getResponseCode();
        try {
            inputStream = httpURLConnection.getInputStream();
        } catch (IllegalStateException ignored) {
        }
        if (inputStream == null) {
            throw new IOException(StringDecoder.decode(""));
        }
        if (contentEncoding != null && contentEncoding.contains(StringDecoder.decode(""))) {
            inputStream = new GZIPInputStream(inputStream);
        } else if (contentEncoding != null && contentEncoding.contains(StringDecoder.decode(""))) {
            inputStream = new InflaterInputStream(inputStream);
        }
        try {
            return new String(readAll(inputStream));
        } finally {
            FileUtils3.closeQuietly(inputStream);
        }
    }

    private byte[] readBytes(HttpURLConnection httpURLConnection) throws IOException {
        String contentEncoding = httpURLConnection.getContentEncoding();

        InputStream inputStream = null;
        try {
            inputStream = httpURLConnection.getInputStream();
        } catch (IllegalStateException ignored) {
        }
        if (inputStream == null) {
            throw new IOException(StringDecoder.decode(""));
        }
        if (contentEncoding != null && contentEncoding.contains(StringDecoder.decode(""))) {
            inputStream = new GZIPInputStream(inputStream);
        } else if (contentEncoding != null && contentEncoding.contains(StringDecoder.decode(""))) {
            inputStream = new InflaterInputStream(inputStream);
        }
        try {
            return readAll(inputStream);
        } finally {
            FileUtils3.closeQuietly(inputStream);
        }
    }

    private void copyHeaders(HttpURLConnection httpURLConnection, List<String> allowedHeaders, HashMap<String, String> headersMap) {
        headersMap.clear();
        for (String header : allowedHeaders) {
            String headerValue = httpURLConnection.getHeaderField(header);
            if (headerValue != null) {
                headersMap.put(header, headerValue);
            }
        }
    }

    public static byte[] readAll(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(1024);
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer, 0, 1024);
            if (read == -1) {
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(buffer, 0, read);
        }
    }

    private void downloadToFile(HttpURLConnection httpURLConnection, File file, ProgressListener progressListener) throws IOException {
        if (progressListener != null) {
            progressListener.onProgressUpdate(0);
        }
        String contentEncoding = httpURLConnection.getContentEncoding();
        InputStream inputStream = null;
        try {
            inputStream = httpURLConnection.getInputStream();
        } catch (IllegalStateException ignored) {
        }
        if (inputStream == null) {
            throw new IOException(StringDecoder.decode(""));
        }
        if (contentEncoding != null && contentEncoding.contains(StringDecoder.decode(""))) {
            inputStream = new GZIPInputStream(inputStream);
        } else if (contentEncoding != null && contentEncoding.contains(StringDecoder.decode(""))) {
            inputStream = new InflaterInputStream(inputStream);
        }
        try {
            long contentLength = (long) httpURLConnection.getContentLength();
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[32768];
                long totalRead = 0;
                int percent = 0;
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    if (!this.cancelled) {
                        fileOutputStream.write(buffer, 0, read);
                        if (progressListener != null && contentLength > 0) {
                            totalRead += (long) read;
                            int newPercent = (int) ((totalRead * 100) / contentLength);
                            if (newPercent > percent) {
                                progressListener.onProgressUpdate(newPercent);
                                percent = newPercent;
                            }
                        }
                        continue;
                    }
                    // cancel() was called: stop writing and reset the flag
                    if (progressListener != null) {
                        progressListener.onCanceled();
                    }
                    this.cancelled = false;
                    break;
                }
                fileOutputStream.flush();
                if (progressListener != null && contentLength <= 0) {
                    progressListener.onProgressUpdate(100);
                }
            } finally {
                FileUtils3.closeQuietly(fileOutputStream);
            }
        } finally {
            FileUtils3.closeQuietly(inputStream);
        }
    }

    public void downloadFile(Context context, String url, File file, String userAgent, HashMap<String, String> params, List<String> tokens, HashMap<String, String> result) throws IOException, ResponseCodeException {
        downloadFileWithListener(context, url, file, userAgent, params, tokens, result, null);
    }

    public void downloadFileWithListener(Context context, String url, File file, String userAgent, HashMap<String, String> params, List<String> tokens, HashMap<String, String> result, ProgressListener progressListener) throws IOException, ResponseCodeException {
        HttpURLConnection httpURLConnection = openConnection(context, url, false, userAgent, params);
        try {
            httpURLConnection.connect();
        } catch (Exception e) {
            throw new IOException(e.toString());
        }
        try {
            if (this.cancelled) {
                if (progressListener != null) {
                    progressListener.onCanceled();
                }
                this.cancelled = false;
                return;
            }
            if (progressListener != null) {
                progressListener.onConnected();
            }
            int responseCode = httpURLConnection.getResponseCode();
            if (responseCode != 200) {
                throw new ResponseCodeException(responseCode);
            }
            if (tokens != null && result != null) {
                copyHeaders(httpURLConnection, tokens, result);
            }
            downloadToFile(httpURLConnection, file, progressListener);
        } finally {
            httpURLConnection.disconnect();
        }
    }

    public String fetchString(Context context, String url, String query, HashMap<String, String> cookies, List<String> params, HashMap<String, String> result) throws IOException, ResponseCodeException {
        HttpURLConnection httpURLConnection = openConnection(context, url, false, query, cookies);

        try {
            httpURLConnection.connect();
        } catch (Exception e) {
            throw new IOException(e.toString());
        }

        try {
            int responseCode = httpURLConnection.getResponseCode();

            if (responseCode != 200) {
                throw new ResponseCodeException(responseCode);
            }

            if (params != null && result != null) {
                this.copyHeaders(httpURLConnection, params, result);
            }
            return readString(httpURLConnection);
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    public byte[] fetchBytes(Context context, String url, String query, HashMap<String, String> cookies, List<String> params, HashMap<String, String> result) throws IOException, ResponseCodeException {
        HttpURLConnection connection = openConnection(context, url, false, query, cookies);
        try {
            connection.connect();
        } catch (Exception e) {
            throw new IOException(e.toString());
        }
        try {
            int responseCode = connection.getResponseCode();
            if (responseCode != 200) {
                throw new ResponseCodeException(responseCode);
            }
            if (!(params == null || result == null)) {
                copyHeaders(connection, params, result);
            }
            return readBytes(connection);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public String postString(Context context, String url, String postData, String urlEncodedData) throws IOException {
        DataOutputStream dataOutputStream = null;
        HttpURLConnection connection = openConnection(context, url, true, urlEncodedData, null);
        try {
            try {
                dataOutputStream = new DataOutputStream(connection.getOutputStream());
                dataOutputStream.write(postData.getBytes(urlEncodedData));
                dataOutputStream.flush();
                return readString(connection);
            } catch (Exception exception) {
                throw new IOException(exception.toString());
            }
        } finally {
            FileUtils3.closeQuietly(dataOutputStream);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public int getResponseCode() {
        return this.lastResponseCode;
    }
}
