package app.booster.core;

/**
 * Thrown when a codec step cannot encode its input (wrong input type, unknown charset).
 */
public class AppException extends Exception {
    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }
}
