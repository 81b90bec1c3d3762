package app.booster.core;

import anet.channel.Session;
import anet.channel.SessionCenter;
import anet.channel.util.HttpUrl;
import anetwork.channel.aidl.adapter.ParcelableNetworkListenerWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

/**
 * One request sent through ANet: a {@link SessionTask} gets a session for the request's host (else one for the
 * fallback host), then the request goes to that session's host and its response code, body and end are handed
 * to the listener on the main thread.
 */
public class NetworkTask {
    public static final byte EVENT_DATA = 1;
    public static final byte EVENT_FINISHED = 2;
    public static final byte EVENT_RESPONSE_CODE = 4;
    /** The finish code when no session could be had. */
    public static final int ERROR_NO_SESSION = -1;
    /** The finish code when the request failed on the way. */
    public static final int ERROR_IO = -2;
    private static final int TIMEOUT_MS = 15000;

    /** What is requested. */
    public static class RequestConfig {
        private final HttpUrl request;

        public RequestConfig(HttpUrl request) {
            this.request = request;
        }

        public HttpUrl getRequest() {
            return request;
        }
    }

    /** The request and who hears its outcome. */
    public static class RequestContext {
        public final RequestConfig config;
        public final ParcelableNetworkListenerWrapper listener;

        public RequestContext(RequestConfig config, ParcelableNetworkListenerWrapper listener) {
            this.config = config;
            this.listener = listener;
        }
    }

    public final RequestContext requestContext;

    public NetworkTask(HttpUrl request, ParcelableNetworkListenerWrapper listener) {
        this.requestContext = new RequestContext(new RequestConfig(request), listener);
    }

    /**
     * The session to send on: {@code session} when there is one, else an HTTP session for the fallback host from
     * the session center (only when SPDY sessions are in use there), else a direct session to the fallback host.
     */
    public static Session resolveSession(NetworkTask task, Session session, SessionCenter sessionCenter,
                                         HttpUrl fallbackUrl, boolean spdy) {
        if (session != null || fallbackUrl == null) {
            return session;
        }
        if (spdy) {
            session = sessionCenter.get(fallbackUrl, anet.channel.entity.c.b, 0L);
        }
        return session != null ? session : new Session(fallbackUrl);
    }

    /** Requests the path of {@code request} from the session's host and reports code, body chunks and end. */
    public static void sendRequest(NetworkTask task, Session session, HttpUrl request) {
        if (session == null) {
            task.dispatch(EVENT_FINISHED, ERROR_NO_SESSION);
            return;
        }
        HttpURLConnection connection = null;
        try {
            URL target = new URL(new URL(session.getUrl().toString()), new URL(request.toString()).getFile());
            connection = (HttpURLConnection) target.openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            int code = connection.getResponseCode();
            task.dispatch(EVENT_RESPONSE_CODE, code);
            InputStream in = code >= HttpURLConnection.HTTP_BAD_REQUEST ? connection.getErrorStream() : connection.getInputStream();
            if (in != null) {
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        task.dispatch(EVENT_DATA, Arrays.copyOf(buffer, read));
                    }
                } finally {
                    in.close();
                }
            }
            task.dispatch(EVENT_FINISHED, code);
        } catch (IOException e) {
            Logger.log("NetworkTask", "request failed: " + e);
            task.dispatch(EVENT_FINISHED, ERROR_IO);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void dispatch(byte event, Object data) {
        ThreadManager.postMain(new CallbackTask(requestContext.listener, event, data));
    }
}
