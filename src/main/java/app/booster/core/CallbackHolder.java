package app.booster.core;

/**
 * Holds the listener of an ad loader; the loader clears it when its screen goes away.
 */
public class CallbackHolder<T> {
    private volatile T callback;

    public CallbackHolder(T callback) {
        this.callback = callback;
    }

    public T get() {
        return callback;
    }

    public void set(T callback) {
        this.callback = callback;
    }
}
