package app.booster.core;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ExclusionStore {
    private static volatile ExclusionStore instance;
    private final int batchSize = 20;
    private LinkedList<Record> pendingEntries = new LinkedList<>();
    private LinkedList<Record> reportEntries = new LinkedList<>();

    private ExclusionStore() {
    }

    public static ExclusionStore getInstance() {
        if (instance == null) {
            synchronized (ExclusionStore.class) {
                if (instance == null) {
                    instance = new ExclusionStore();
                }
            }
        }
        return instance;
    }

    public void addEntry(String category, String action, String label) {
        Record record = new Record();
        record.category = category != null ? category.toLowerCase() : category;
        record.action = action != null ? action.toLowerCase() : action;
        record.label = label != null ? label.toLowerCase() : label;
        pendingEntries.add(record);
    }

    public void addReportEntry(String category, String action) {
        Record record = new Record();
        record.category = category != null ? category.toLowerCase() : category;
        record.action = action != null ? action.toLowerCase() : action;
        reportEntries.add(record);
    }

    public List<Record> pollBatch() {
        List<Record> batch = new ArrayList<>();
        if (pendingEntries.size() > batchSize) {
            for (int i = 0; i < batchSize; i++) {
                Record record = pendingEntries.pollFirst();
                if (record != null) {
                    batch.add(record);
                }
            }
        } else {
            batch = new ArrayList<>(pendingEntries);
            pendingEntries.clear();
        }
        return batch;
    }

    public List<Record> pollReportBatch() {
        List<Record> batch = new ArrayList<>();
        if (reportEntries.size() > batchSize) {
            for (int i = 0; i < batchSize; i++) {
                Record record = reportEntries.pollFirst();
                if (record != null) {
                    batch.add(record);
                }
            }
        } else {
            batch = new ArrayList<>(reportEntries);
            reportEntries.clear();
        }
        return batch;
    }

    public class Record {
        public String category;
        public String action;
        public String label;
    }
}
