package app.booster.core;

public class HttpStatus {
    // Redirection 3xx
    /**
     * {@code 300 Multiple Choices}
     */
    public static final int MULTIPLE_CHOICES = 300;
    /**
     * {@code 301 Moved Permanently}
     */
    public static final int MOVED_PERMANENTLY = 301;
    /**
     * {@code 302 Found}
     */
    public static final int FOUND = 302;
    /**
     * {@code 303 See Other}
     */
    public static final int SEE_OTHER = 303;
    /**
     * {@code 304 Not Modified}
     */
    public static final int NOT_MODIFIED = 304;
    /**
     * {@code 305 Use Proxy}
     */
    public static final int USE_PROXY = 305;
    public static final int TEMPORARY_REDIRECT = 307;

    // --- 4xx Client Error ---
    /**
     * {@code 400 Bad Request}
     */
    public static final int BAD_REQUEST = 400;
    /**
     * {@code 401 Unauthorized}
     */
    public static final int UNAUTHORIZED = 401;
    /**
     * {@code 402 Payment Required}
     */
    public static final int PAYMENT_REQUIRED = 402;
    /**
     * {@code 403 Forbidden}
     */
    public static final int FORBIDDEN = 403;
    /**
     * {@code 404 Not Found}
     */
    public static final int NOT_FOUND = 404;
    /**
     * {@code 405 Method Not Allowed}
     */
    public static final int METHOD_NOT_ALLOWED = 405;
    /**
     * {@code 406 Not Acceptable}
     */
    public static final int NOT_ACCEPTABLE = 406;
    /**
     * {@code 407 Proxy Authentication Required}
     */
    public static final int PROXY_AUTH_REQUIRED = 407;
    /**
     * {@code 408 Request Timeout}
     */
    public static final int REQUEST_TIMEOUT = 408;
    public static final int CONFLICT = 409;
    public static final int GONE = 410;
    public static final int LENGTH_REQUIRED = 411;
    public static final int PRECONDITION_FAILED = 412;
    public static final int PAYLOAD_TOO_LARGE = 413;
    public static final int URI_TOO_LONG = 414;
    public static final int UNSUPPORTED_MEDIA_TYPE = 415;
    public static final int RANGE_NOT_SATISFIABLE = 416;
    public static final int EXPECTATION_FAILED = 417;

    public static final int ERROR_CODE_488_A = 488;

    public static final int ERROR_CODE_487 = 487;

    public static final int ERROR_CODE_488_B = 488;

    public static final int ERROR_CODE_489 = 489;

    public static final int ERROR_CODE_490 = 490;

    public static final int ERROR_CODE_491 = 491;

    public static final int ERROR_CODE_492 = 492;

    public static final int ERROR_CODE_493 = 493;

    public static final int ERROR_CODE_494 = 494;

    public static final int ERROR_CODE_495 = 495;

    public static final int ERROR_CODE_496 = 496;

    // Informational 1xx
    /**
     * {@code 100 Continue}
     */
    public static final int CONTINUE = 100;
    public static final int ERROR_CODE_497 = 497;
    /**
     * {@code 101 Switching Protocols}
     */
    public static final int SWITCHING_PROTOCOLS = 101;

    public static final int ERROR_CODE_498 = 498;

    public static final int CODE_190 = 190;

    public static final int ERROR_CODE_499 = 499;

    public static final int CODE_192 = 192;

    // Server Error 5xx
    /**
     * {@code 500 Internal Server Error}
     */
    public static final int INTERNAL_SERVER_ERROR = 500;

    public static final int CODE_193 = 193;
    /**
     * {@code 501 Not Implemented}
     */
    public static final int NOT_IMPLEMENTED = 501;

    public static final int CODE_194 = 194;
    /**
     * {@code 502 Bad Gateway}
     */
    public static final int BAD_GATEWAY = 502;

    public static final int CODE_195 = 195;
    /**
     * {@code 503 Service Unavailable}
     */
    public static final int SERVICE_UNAVAILABLE = 503;

    public static final int CODE_196 = 196;
    /**
     * {@code 504 Gateway Timeout}
     */
    public static final int GATEWAY_TIMEOUT = 504;

    public static final int CODE_197 = 197;
    /**
     * {@code 505 HTTP Version Not Supported}
     */
    public static final int HTTP_VERSION_NOT_SUPPORTED = 505;

    // Success 2xx
    /**
     * {@code 200 OK}
     */
    public static final int OK = 200;

    public static final int ERROR_CODE_600 = 600;
    /**
     * {@code 201 Created}
     */
    public static final int CREATED = 201;

    /**
     * {@code 202 Accepted}
     */
    public static final int ACCEPTED = 202;
    /**
     * {@code 203 Non-Authoritative Information}
     */
    public static final int NON_AUTHORITATIVE_INFO = 203;
    /**
     * {@code 204 No Content}
     */
    public static final int NO_CONTENT = 204;
    /**
     * {@code 205 Reset Content}
     */
    public static final int RESET_CONTENT = 205;
    /**
     * {@code 206 Partial Content}
     */
    public static final int PARTIAL_CONTENT = 206;


    /**
     * Check this status code is from server or client side.
     *
     * @return {@code true} if status code is from server or client side; {@code false} otherwise.
     */
    public static boolean isServerOrClientError(int statusCode) {
        return statusCode >= 400 && statusCode < 600;
    }

    /**
     * Check this status code is a success or a client or server error.
     *
     * @return {@code true} if status code is 2xx, 4xx or 5xx; {@code false} otherwise.
     */
    public static boolean isSuccessOrClientError(int statusCode) {
        return (statusCode >= 200 && statusCode < 300) || (statusCode >= 400 && statusCode < 600);
    }

    /**
     * Check this status code is redirection.
     *
     * @return {@code true} if status code is redirection; {@code false} otherwise.
     */
    public static boolean isRedirect(int statusCode) {
        return (statusCode >= 300 && statusCode < 400);
    }

}
