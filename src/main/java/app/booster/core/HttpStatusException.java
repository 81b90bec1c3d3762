package app.booster.core;

/**
 * Ends a download attempt with a final status code (HTTP code or the dispatcher's own codes) and a detail text.
 */
public class HttpStatusException extends Exception {
    private final int statusCode;
    private final String detail;

    public HttpStatusException(int statusCode, String detail) {
        super(detail);
        this.statusCode = statusCode;
        this.detail = detail;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getDetail() {
        return detail;
    }
}
