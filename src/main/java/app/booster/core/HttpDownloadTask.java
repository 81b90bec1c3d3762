package app.booster.core;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Posts a request body to the task's address and hands the answer (status in the task, body bytes) to the listener.
 */
public class HttpDownloadTask extends DispatchTask implements DownloadJob {
    private final byte[] body;
    private final TaskListener listener;

    public HttpDownloadTask(@NonNull Context context, @NonNull byte[] body, @NonNull CacheTask task, @NonNull TaskListener listener) {
        super(context, task);
        this.body = body;
        this.listener = listener;
    }

    @Override
    public void doWork() {
        if (request.state == 2) {
            request.status = 600;
            listener.onResult(context, request, null);
            return;
        }
        HttpURLConnection connection = null;
        byte[] result = null;
        try {
            connection = createConnection(context, request, true);
            connection.setFixedLengthStreamingMode(body.length);
            listener.onStarted(context, request, 0);
            OutputStream out = connection.getOutputStream();
            try {
                out.write(body);
                out.flush();
            } finally {
                IoUtil.closeQuietly(out);
            }
            request.status = connection.getResponseCode();
            InputStream in = request.status < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                try {
                    result = IoUtil.readAll(in);
                } finally {
                    IoUtil.closeQuietly(in);
                }
                downloadedBytes = result.length;
                listener.onStopped(context, request, downloadedBytes);
            }
        } catch (IOException e) {
            if (AppConfig.LOG_ENABLED) {
                AppLogger.error("request failed", e);
            }
            request.status = 497;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        listener.onResult(context, request, result);
    }

    @Override
    public void stop() {
        synchronized (request) {
            request.state = 2;
        }
    }
}
