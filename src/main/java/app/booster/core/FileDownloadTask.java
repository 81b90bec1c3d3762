package app.booster.core;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * Represents a single download session for a {@link CacheTask}.
 * <p>
 * This class extends {@link DispatchTask} and performs the HTTP request(s) required
 * to download a file or data stream, handling retries, redirects, resumption of a
 * partial file, storage checks and writing to the filesystem or an in-memory buffer.
 * </p>
 */
public class FileDownloadTask extends DispatchTask implements DownloadJob {
    private final TaskListener callback;

    public FileDownloadTask(@NonNull Context context, @NonNull CacheTask task, @NonNull TaskListener callback) {
        super(context, task);
        this.callback = callback;
    }

    /**
     * Handles unexpected HTTP response codes and logs them.
     *
     * @param code the HTTP status code
     * @return 9
     */
    private int handleUnexpectedCode(final int code) {
        if (AppConfig.LOG_ENABLED) {
            AppLogger.debug(StringDecoder.decode("") + code);
        }
        return 9;
    }

    private int discardPartialFile(@NonNull final CacheTask task) {
        // 416, or 412 with a stored value: delete the local file and clear the stored value
        if (null != task.file) {
            final boolean success = task.file.delete();
            if (AppConfig.DEBUG_ENABLED) {
                AppLogger.debug(StringDecoder.decode("") + success);
            }
        }
        store.put(StringDecoder.decode(""), "");
        return 7;
    }

    private int transferStream(@NonNull final CacheTask task,
                               @NonNull final TaskListener callback,
                               @NonNull final InputStream input,
                               @NonNull final OutputStream output) {
        int bytesRead;
        final byte[] buffer = new byte[4096];
        long totalAppended = 0;

        // consume server response body
        while (true) {
            if (task.size > 0) {
                if (super.downloadedBytes > task.size) {
                    // destroy downloaded part!
                    if (null != task.file) {
                        if (AppConfig.DEBUG_ENABLED) {
                            AppLogger.debug(StringDecoder.decode(""));
                        }
                        return 492;
                    }
                }
            }

            try {
                bytesRead = input.read(buffer);
            } catch (IOException e) {
                return 7;
            }
            if (bytesRead == -1) {
                // end of stream: check the received size
                boolean restart = shouldRestart(task, totalAppended);
                if (!restart) {
                    return 492;
                }
                callback.onStopped(context, task, request.size);
                break;
            }

            try {
                super.downloadedBytes += bytesRead;
                totalAppended += bytesRead;
                output.write(buffer, 0, bytesRead);
                output.flush();
            } catch (IOException e) {
                if (null != request.file && IoUtil.getAvailableSize(findStorageRoot(request.file.getAbsolutePath())) < bytesRead) {
                    return 492;
                }
                return 7;
            }

            // report downloaded progress
            callback.onStopped(context, task, super.downloadedBytes);

            if (isStopped()) {
                return 600;
            }
        }

        return 1;
    }

    /**
     * Stores the received header value and compares it with the value stored before.
     * When both are set and differ, the partial file is deleted.
     *
     * @return 7 if the values differ (caller should retry), otherwise 1.
     */
    private int validateHeaderValue(@NonNull final CacheTask task, @Nullable String value) {
        final String oldValue = store.get(StringDecoder.decode(""));
        store.put(StringDecoder.decode(""), value);

        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(oldValue) && !oldValue.equals(value)) {
            if (AppConfig.LOG_ENABLED) {
                AppLogger.debug(StringDecoder.decode("") + value);
            }
            if (AppConfig.DEBUG_ENABLED) {
                AppLogger.debug(StringDecoder.decode(""));
            }

            // remove temp file
            if (null != task.file) {
                task.file.delete();
            }
            return 7;
        }
        return 1;
    }

    /**
     * Handles a 503 Service Unavailable response.
     *
     * @return 7, so the caller retries later.
     */
    private int handleServiceUnavailable(@NonNull final HttpURLConnection connection) {
        if (AppConfig.LOG_ENABLED) {
            AppLogger.debug(StringDecoder.decode(""));
        }
        return 7;
    }

    /**
     * Inspect response headers and store the values needed for the download.
     *
     * @param connection HTTP connection
     * @param task       task description
     * @return 1 to go on, 7 to retry, 492 if the download can't go on
     */
    private int checkResponseHeaders(@NonNull final HttpURLConnection connection,
                                     @NonNull final CacheTask task) {
        if (AppConfig.LOG_ENABLED) {
            AppLogger.debug(StringDecoder.decode(""));
        }

        final String firstLoggedHeader = connection.getHeaderField(StringDecoder.decode("")) == null ? "" : connection.getHeaderField(StringDecoder.decode(""));
        final String secondLoggedHeader = connection.getHeaderField(StringDecoder.decode("")) == null ? "" : connection.getHeaderField(StringDecoder.decode(""));

        final int headerVerified = validateHeaderValue(task, connection.getHeaderField(StringDecoder.decode("")) == null ? "" : connection.getHeaderField(StringDecoder.decode("")));
        if (headerVerified != 1) {
            // retry immediately
            return headerVerified;
        }

        final String checkedHeader = connection.getHeaderField(StringDecoder.decode(""));
        if (null == checkedHeader) {
            store.put(StringDecoder.decode(""),
                    connection.getHeaderField(StringDecoder.decode("")) != null
                            ? connection.getHeaderField(StringDecoder.decode("")) : "");
        } else {
            if (AppConfig.DEBUG_ENABLED) {
                AppLogger.debug(StringDecoder.decode(""));
            }
        }


        if (AppConfig.DEBUG_ENABLED) {
            AppLogger.debug(StringDecoder.decode("") + firstLoggedHeader);
            AppLogger.debug(StringDecoder.decode("") + store.get(StringDecoder.decode("")));
            AppLogger.debug(StringDecoder.decode("") + secondLoggedHeader);
            AppLogger.debug(StringDecoder.decode("") + task.file);
            AppLogger.debug(StringDecoder.decode("") + store.get(StringDecoder.decode("")));
            AppLogger.debug(StringDecoder.decode("") + checkedHeader);
        }

        if (TextUtils.isEmpty(store.get(StringDecoder.decode("")))
                && (checkedHeader == null || !checkedHeader.equalsIgnoreCase(StringDecoder.decode("")))) {
            return 492;
        }
        return 1;
    }

    /**
     * Central handler for HTTP response codes. Delegates handling to specific
     * helper methods depending on the response class.
     *
     * @param httpConn open HTTP connection
     * @param task     task description
     * @param callback progress callback
     * @return internal status code
     * @throws IOException on I/O problems while reading response
     */
    private int handleResponseCode(@NonNull final HttpURLConnection httpConn,
                                   @NonNull final CacheTask task,
                                   @NonNull final TaskListener callback) throws IOException {
        final int statusCode = httpConn.getResponseCode();

        if (AppConfig.LOG_ENABLED) {
            final int tries = store.getInt(StringDecoder.decode(""), 3);
            AppLogger.debug(StringDecoder.decode("") + httpConn.getURL() + StringDecoder.decode("")
                    + statusCode + StringDecoder.decode("") + tries);
        }

        // store the response's last-modified time
        store.put(StringDecoder.decode(""), httpConn.getLastModified());

        if (statusCode == HttpURLConnection.HTTP_OK ||
                statusCode == HttpURLConnection.HTTP_PARTIAL) {
            // successfully connected
            if (statusCode == HttpURLConnection.HTTP_OK && super.downloadedBytes > 0) {
                // full body sent: write the file from the start
                super.downloadedBytes = 0;
                if (null != task.file) {
                    task.file.delete();
                }
            }
            return readResponseBody(httpConn, task, callback);
        } else if (statusCode == HttpURLConnection.HTTP_UNAVAILABLE) {
            // may succeed later => retry
            return handleServiceUnavailable(httpConn);
        } else if (statusCode == HttpURLConnection.HTTP_MOVED_PERM ||
                statusCode == HttpURLConnection.HTTP_MOVED_TEMP ||
                statusCode == HttpURLConnection.HTTP_SEE_OTHER ||
                statusCode == 307) {
            // redirect
            return handleRedirect(httpConn, task);
        } else if (statusCode == 416 ||
                (statusCode == HttpURLConnection.HTTP_PRECON_FAILED && !TextUtils.isEmpty(store.get(StringDecoder.decode(""))))) {
            // start over without the local file
            return discardPartialFile(task);
        } else {
            // handle any other error codes
            return handleUnexpectedCode(statusCode);
        }
    }

    /**
     * Executes a single HTTP request for the supplied {@link CacheTask}.
     * <p>
     * Responsibilities:
     * - check the stop state, connectivity and the local target file
     * - perform the HTTP call and map the result to an exception for the caller.
     * </p>
     *
     * @param request  the task to execute
     * @param callback listener used to report progress and completion
     * @throws RetryAfterException  if the request should be retried after a delay
     * @throws HttpStatusException  when a definitive status should be reported
     */
    private void executeRequest(@NonNull final CacheTask request,
                                @NonNull final TaskListener callback)
            throws HttpStatusException, RetryAfterException {
        if (isStopped()) {
            // aborted
            super.request.status = 600;
            HttpStatusException aborted;
            aborted = new HttpStatusException(super.request.status, StringDecoder.decode(""));
            throw aborted;
        }

        int lastStatus;
        HttpURLConnection httpConn = null;

        if (AppConfig.LOG_ENABLED) {
            AppLogger.debug(StringDecoder.decode("") + request.toString());
        }

        // validate network connectivity for this request
        if (!NetworkMonitor.isNetworkAvailable()) {
            throw new HttpStatusException(195, StringDecoder.decode(""));
        }

        // prepare destination file
        final int fileCheck = prepareTargetFile(request);
        if (fileCheck == 10) {
            // file loaded completely
            throw new HttpStatusException(200, StringDecoder.decode(""));
        } else if (fileCheck != 1) {
            // failed to validate file (or other errors)
            lastStatus = fileCheck;
        } else {
            try {
                httpConn = createConnection(context, request, false);
                // connect
                httpConn.connect();
                lastStatus = handleResponseCode(httpConn, request, callback);
            } catch (IOException e) {
                if (AppConfig.LOG_ENABLED) {
                    AppLogger.error(StringDecoder.decode(""), e);
                }
                // retry
                throw new RetryAfterException();
            } catch (Throwable e) {
                if (AppConfig.LOG_ENABLED) {
                    AppLogger.error(StringDecoder.decode(""), e);
                }
                lastStatus = 491;
            } finally {
                if (null != httpConn) {
                    // disconnect
                    httpConn.disconnect();
                }
            }
        }


        // validate the final response
        if (lastStatus == 1) {
            // job succeeded
        } else if (lastStatus == 7) {
            // job wants retry
            throw new RetryAfterException();
        } else {
            // job wants to close
            HttpStatusException error;
            error = new HttpStatusException(lastStatus, StringDecoder.decode(""));
            throw error;
        }
    }

    /**
     * @return true when the received size matches the expected one, or when the task has no file
     */
    private boolean shouldRestart(@NonNull final CacheTask task,
                                  final long totalAppended) {
        final String length = store.get(StringDecoder.decode(""));

        boolean sizeMismatch = false;
        if (!TextUtils.isEmpty(length) && totalAppended != Long.parseLong(length)) {
            sizeMismatch = true;
        } else if (task.size > 0 && task.size != super.downloadedBytes) {
            sizeMismatch = true;
        }

        if (AppConfig.DEBUG_ENABLED) {
            AppLogger.debug(StringDecoder.decode("") + length + StringDecoder.decode("") + totalAppended
                    + StringDecoder.decode("") + task.size + StringDecoder.decode("")
                    + super.downloadedBytes + StringDecoder.decode("") + !sizeMismatch);
        }
        return !sizeMismatch || null == task.file;
    }

    private int prepareTargetFile(@NonNull final CacheTask task) {
        // prepare destination file
        final File destination = task.file;
        if (null == destination) {
            // callback job (no destination)
            return 1;
        }

        if (task.size <= 0) {
            return 492;
        }

        if (!isStorageAvailable(destination.getAbsolutePath())) {
            return 492;
        }

        // check if it exists
        if (destination.exists()) {
            final long fileSize = destination.length();
            if (fileSize == 0) {
                // file should not be empty!
                if (AppConfig.DEBUG_ENABLED) {
                    AppLogger.debug(StringDecoder.decode(""));
                }
                destination.delete();
            } else {
                if (AppConfig.DEBUG_ENABLED) {
                    AppLogger.debug(StringDecoder.decode("") + fileSize);
                }
                if (fileSize == request.size) {
                    // file finished successfully
                    return 10;
                }
                // resume download
                super.downloadedBytes = fileSize;
            }
        } else {
            // no local part: start from the beginning
            super.downloadedBytes = 0;
            // create folders to file path
            final File parent = destination.getParentFile();
            if (null != parent && !IoUtil.ensureDir(parent)) {
                // failed to create folder
                return 492;
            }
        }

        return 1;
    }

    private int handleRedirect(@NonNull final HttpURLConnection httpConn,
                               @NonNull final CacheTask task) {
        final int redirectCount = store.getInt(StringDecoder.decode(""), 5);
        if (redirectCount >= 5) {
            // limit reached
            return 8;
        }

        final String uri = httpConn.getHeaderField(StringDecoder.decode(""));
        if (null == uri) {
            // try again with same url
            return 7;
        }

        if (AppConfig.DEBUG_ENABLED) {
            AppLogger.debug(StringDecoder.decode("") + uri);
        }

        try {
            final URI current = new URI(request.packageName);
            final URI next = current.resolve(new URI(uri));
            task.redirectUrl = next.toString();
        } catch (URISyntaxException e) {
            if (AppConfig.DEBUG_ENABLED) {
                AppLogger.warn(StringDecoder.decode("") + uri + StringDecoder.decode("") + request.packageName);
            }
            task.redirectUrl = null;
            // invalid address, return error
            return 9;
        }

        // update counter
        store.put(StringDecoder.decode(""), redirectCount + 1);

        // proceed with normal request flow
        return 7;
    }

    private int readResponseBody(@NonNull final HttpURLConnection httpConn,
                                 @NonNull final CacheTask task,
                                 @NonNull final TaskListener callback) {
        final int statusCode = checkResponseHeaders(httpConn, task);
        if (statusCode != 1) {
            return statusCode;
        }

        final List<String> headerKeys = task.pathList;
        if (null != headerKeys) {
            final Map<String, List<String>> headerMap = task.pathMap;
            if (null != headerMap) {
                copyHeaders(httpConn, headerKeys, headerMap);
            }
        }

        if (isStopped()) {
            return 600;
        }

        // notify first
        callback.onStarted(context, task, super.downloadedBytes);

        // prepare output stream
        OutputStream output;
        if (task.file != null) {
            // write to file
            try {
                // append mode
                output = new FileOutputStream(task.file, true);
            } catch (FileNotFoundException e) {
                if (AppConfig.DEBUG_ENABLED) {
                    e.printStackTrace();
                }
                return 492;
            }
        } else /* callback data */ {
            // no destination file specified, only callback
            output = new ByteArrayOutputStream();
        }

        // encoding?
        final String encoding = httpConn.getContentEncoding();

        InputStream input = null;
        int result;
        try {
            input = httpConn.getInputStream();

            if (null == input) {
                return 7;
            }

            if (null != encoding) {
                if (encoding.contains(StringDecoder.decode(""))) {
                    input = new GZIPInputStream(input);
                } else if (encoding.contains(StringDecoder.decode(""))) {
                    input = new InflaterInputStream(input);
                }
            }

            // read input stream
            result = transferStream(task, callback, input, output);
        } catch (IOException e) {
            return 7;
        } finally {
            IoUtil.closeQuietly(output);
            IoUtil.closeQuietly(input);
        }

        if (result == 1) {
            // state change
            task.status = 200;
            stop();

            if (null != task.file) {
                // notify the listener
                callback.onResult(context, task, null);
            } else {
                ByteArrayOutputStream baos = (ByteArrayOutputStream) output;
                callback.onResult(context, task, baos.toByteArray());
            }
            final String urlString = task.packageName;
            final String urlHash = CommonUtils.digestHex(urlString);
            this.store.clear(urlHash);
        }
        return result;
    }

    private File findStorageRoot(@NonNull final String path) {
        final File cacheDir = Environment.getDownloadCacheDirectory();
        if (path.startsWith(cacheDir.getPath())) {
            return cacheDir;
        }
        final File externalDir = Environment.getExternalStorageDirectory();
        if (path.startsWith(externalDir.getPath())) {
            return externalDir;
        }
        throw new IllegalArgumentException(StringDecoder.decode("") + path);
    }

    private boolean isStopped() {
        synchronized (super.request) {
            return super.request.state == 2;
        }
    }

    private boolean checkExternalStorageState() {
        // compare the external storage state with the expected one
        String storageState = Environment.getExternalStorageState();
        if (!storageState.equals(StringDecoder.decode(""))) {
            if (AppConfig.DEBUG_ENABLED) {
                AppLogger.debug(StringDecoder.decode(""));
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void stop() {
        synchronized (super.request) {
            super.request.state = 2;
        }
    }

    @Override
    public void doWork() {
        // maximum retry count
        final int maxRetryCount = 3;

        // initialize retry counter
        store.put(StringDecoder.decode(""), 0);

        // single job state
        while (true) {
            try {
                executeRequest(
                        super.request,
                        this.callback);
            } catch (RetryAfterException e) {
                // retry request
                final int retry = store.getInt(StringDecoder.decode(""), 3);
                if (retry < maxRetryCount) {
                    // run the whole process again after a delay

                    // detect delay
                    final int delay = e.getDelayMillis();

                    // increment retry counter
                    store.put(StringDecoder.decode(""), retry + 1);

                    if (AppConfig.LOG_ENABLED) {
                        AppLogger.error(StringDecoder.decode("") + retry + StringDecoder.decode(""), e);
                    }

                    // wait some time
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException ex) {
                        // continue with job...
                    }

                    continue;
                }

                // retry failed, give up

                // set error state
                super.request.status = 497;

                // ensure the stopped state
                stop();

                // notify the listener
                this.callback.onResult(context, super.request, null);
            } catch (HttpStatusException e) {
                if (AppConfig.LOG_ENABLED) {
                    AppLogger.error(StringDecoder.decode("") + e.getDetail(), e);
                }

                // set error state
                super.request.status = e.getStatusCode();

                if (e.getStatusCode() == 492) {
                    // remove file
                    if (super.request.file != null) {
                        super.request.file.delete();
                    }
                }

                // ensure the stopped state
                stop();

                // notify the listener
                this.callback.onResult(context, super.request, null);
            }
            break;
        }
    }
}
