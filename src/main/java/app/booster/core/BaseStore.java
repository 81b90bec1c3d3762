package app.booster.core;

/**
 * Base of the response stores: keeps the network response a store was built from, if any.
 */
public class BaseStore {
    protected final NetworkResponse response;

    public BaseStore(NetworkResponse response) {
        this.response = response;
    }

    public BaseStore() {
        this(null);
    }
}
