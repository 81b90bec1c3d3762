package com.fire.phoenix;

import android.app.Application;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Phoenix SDK's event logger base class (com.fire.phoenix, not served by any registry):
 * the app's subclass forwards the SDK's events to its analytics; preInit keeps the application.
 */
public abstract class FPEventLogger {
    protected Application application;

    /** An event of the SDK: its id and its extra data. */
    public static class EventLog {
        private final String id;
        private final Map<String, String> extra;

        public EventLog(String id, Map<String, String> extra) {
            this.id = id;
            this.extra = extra == null ? new HashMap<String, String>() : extra;
        }

        public String getId() {
            return id;
        }

        public Map<String, String> getMapExtraData() {
            return extra;
        }
    }

    public void preInit(Application application) {
        this.application = application;
    }

    public abstract void init(Application application);

    public abstract void onEvent(EventLog event);

    public abstract void report();
}
