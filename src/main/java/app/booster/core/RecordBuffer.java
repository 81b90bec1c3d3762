package app.booster.core;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class RecordBuffer {

    public class Record {
        public long start;
        public long end;
    }

    private static volatile RecordBuffer instance;
    private int maxBatch = 20;
    private LinkedList<Record> records = new LinkedList();

    private RecordBuffer() {
    }

    public static RecordBuffer getInstance() {
        if (instance == null) {
            synchronized (RecordBuffer.class) {
                if (instance == null) {
                    instance = new RecordBuffer();
                }
            }
        }
        return instance;
    }

    public void add(long start, long end) {
        Record record = new Record();
        record.start = start;
        record.end = end;
        records.add(record);
    }

    public List<Record> drainBatch() {
        List list = new ArrayList();
        int count = records.size();
        if (count > maxBatch) {
            for (int i = 0; i < maxBatch; i++) {
                list.add(records.remove());
            }
        } else {
            list = new ArrayList(records);
            records.clear();
        }

        return list;
    }

}
