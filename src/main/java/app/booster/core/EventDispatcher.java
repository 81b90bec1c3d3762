/*
 * A singleton. dispatch can be called from any thread and returns at once. The posted runnable
 * passes the same PooledEntry reference to each listener in registration order on the main looper,
 * so changes made to the entry after dispatch are visible to listeners that run later.
 */
package app.booster.core;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands download progress events to the registered listeners on the main thread.
 */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    /** Receives download progress events. */
    public interface Listener {
        void onEvent(PooledEntry entry);
    }

    /**
     * Copy-on-write, so listener changes during delivery do not disturb the loop.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Bound to the main looper when the class is first loaded.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void dispatch(final PooledEntry entry) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : listeners) {
                    listener.onEvent(entry);
                }
            }
        });
    }
}
