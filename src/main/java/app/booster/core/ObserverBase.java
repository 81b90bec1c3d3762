package app.booster.core;

import java.util.ArrayList;
import java.util.List;

/** Keeps the observers of a source; the source notifies them while holding {@code observers}. */
public class ObserverBase<T> {
    protected final List<T> observers = new ArrayList<>();

    public void registerObserver(T observer) {
        synchronized (observers) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    public void unregisterObserver(T observer) {
        synchronized (observers) {
            observers.remove(observer);
        }
    }

    public List<T> getObservers() {
        return observers;
    }
}
