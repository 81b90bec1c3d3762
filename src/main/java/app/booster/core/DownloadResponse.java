package app.booster.core;

/**
 * What the server answered to a DownloadRequest: status code and announced length.
 */
public class DownloadResponse {
    public final int code;
    public final long contentLength;

    public DownloadResponse(int code, long contentLength) {
        this.code = code;
        this.contentLength = contentLength;
    }
}
