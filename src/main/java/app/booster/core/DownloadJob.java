package app.booster.core;

/**
 * A queued request of the RequestDispatcher that its caller can stop.
 */
public interface DownloadJob {

    void stop();
}
