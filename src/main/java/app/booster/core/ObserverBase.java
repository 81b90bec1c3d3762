package app.booster.core;

import java.util.ArrayList;
import java.util.List;

/** Keeps the observers of a source; the source notifies them while holding {@code observers}. */
public class ObserverBase<T> {
    protected final List<T> observers = new ArrayList<>();

    public List<T> getObservers() {
        return observers;
    }
}
