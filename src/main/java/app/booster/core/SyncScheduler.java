package app.booster.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs the follow-up steps of finished downloads: messages wait per package until its download ends; a successful
 * end runs each through the TaskResult of its type (file checksum, ...) and keeps the code; then the next queued
 * download is started.
 */
public final class SyncScheduler {
    private static final SyncScheduler INSTANCE = new SyncScheduler();

    /** A follow-up step: its type (the TaskResult name), the package it belongs to, and its JSON data. */
    public static class TaskMessage {
        public String type;
        public String taskId;
        public String key;

        public TaskMessage(String type, String taskId, String key) {
            this.type = type;
            this.taskId = taskId;
            this.key = key;
        }
    }

    private final List<TaskResult> handlers = new CopyOnWriteArrayList<>();
    private final Map<String, List<TaskMessage>> pending = new HashMap<>();
    private final Map<TaskMessage, Integer> results = new HashMap<>();

    private SyncScheduler() {
        handlers.add(new FileChecksumVerifier());
    }

    public static SyncScheduler getInstance() {
        return INSTANCE;
    }

    public synchronized void post(TaskMessage message) {
        List<TaskMessage> list = pending.get(message.taskId);
        if (list == null) {
            list = new ArrayList<>();
            pending.put(message.taskId, list);
        }
        list.add(message);
    }

    public void handleFinalResult(int status, String actionName, String packageName) {
        List<TaskMessage> messages;
        synchronized (this) {
            messages = pending.remove(packageName);
        }
        if (messages != null && status == 200) {
            for (TaskMessage message : messages) {
                for (TaskResult handler : handlers) {
                    if (handler.getName().equals(message.type)) {
                        int code = handler.getCode(message);
                        synchronized (this) {
                            results.put(message, code);
                        }
                    }
                }
            }
        }
        if (FeatureFlags.isDebugBuild) {
            AppLogger.debug("download ended, status " + status + ", action " + actionName);
        }
        TaskQueue.getInstance().promote();
        TaskQueue.getAltInstance().promote();
    }
}
