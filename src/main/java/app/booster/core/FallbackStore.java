package app.booster.core;

public class FallbackStore extends BaseStore {
    public FallbackStore(NetworkResponse response) {
        super(response);
    }

    public FallbackStore() {
    }
}
