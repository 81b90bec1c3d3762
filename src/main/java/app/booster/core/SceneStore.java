package app.booster.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the screens showing each ad page, so that the page's ad is destroyed only when the last of them leaves.
 */
public final class SceneStore {
    private static final Map<String, Integer> openCounts = new HashMap<>();

    private SceneStore() {
    }

    public static synchronized void enter(String page) {
        Integer count = openCounts.get(page);
        openCounts.put(page, count == null ? 1 : count + 1);
    }

    public static synchronized void leave(String page) {
        Integer count = openCounts.get(page);
        if (count == null || count <= 1) {
            openCounts.remove(page);
        } else {
            openCounts.put(page, count - 1);
        }
    }

    /** Whether no screen shows the page any more. */
    public static synchronized boolean isIdle(String page) {
        return !openCounts.containsKey(page);
    }
}
