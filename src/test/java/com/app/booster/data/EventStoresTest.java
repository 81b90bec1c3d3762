package com.app.booster.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

import app.booster.core.EventDatabase;
import app.booster.core.RecordStore2;

/**
 * The event and record stores. Their CREATE TABLE statements and column names are hidden (empty), so the table
 * named by the caller is never created: every store, load and clean-up takes its error path and answers
 * "nothing stored" instead of throwing to the reporting code.
 */
@RunWith(RobolectricTestRunner.class)
public class EventStoresTest {

    @Test
    public void eventDatabaseAnswersNothingStored() {
        Context context = RuntimeEnvironment.getApplication();
        EventDatabase events = new EventDatabase(context, "report_events");
        Date now = new Date();
        assertFalse(events.insertEvent("open", 1, 0, "{}", now, "note", 1, 1));
        assertFalse(events.updateEvent("open", "{}", now, "note"));
        assertNull(events.queryValue("open", now, "note"));
        assertNull(events.loadBatch(10));
        events.deleteUpTo(5);
        events.deleteById(1);
        assertTrue(events.isEmpty());
    }

    @Test
    public void recordStoreAnswersNothingStored() {
        RecordStore2 records = new RecordStore2(RuntimeEnvironment.getApplication(), "report_records");
        assertNull(records.queryWithLimit(20));
        records.deleteByIdOrAll(3);
        records.deleteByKey(1);
        assertEquals(0, records.countRecords());
        assertTrue(records.isEmpty());
    }
}
