package app.booster.core;

/**
 * Thrown when a codec step or converter cannot decode its input (bad digit, odd length, wrong input type).
 */
public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
