package app.booster.core;

import android.database.Cursor;

import com.app.booster.trash.model.db.annotations.TrashDBAnnotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrashEntry {

    public int priority = 0x1;
    public long modifiedTime;
    public String label;
    @TrashDBAnnotation(name = "a", type = ColumnType.IntData)
    public int category;
    @TrashDBAnnotation(name = "c", type = ColumnType.StringData)
    public String path;
    @TrashDBAnnotation(name = "d", type = ColumnType.StringData)
    public String name;
    @TrashDBAnnotation(name = "e", type = ColumnType.StringData)
    public String md5;
    @TrashDBAnnotation(name = "f", type = ColumnType.StringData)
    public String packageName;
    @TrashDBAnnotation(name = "h", type = ColumnType.IntData)
    public int version;
    @TrashDBAnnotation(name = "i", type = ColumnType.LongData)
    public long size;
    public int state;
    /** Code of the synced package record it was built from; not a column. */
    public int code;


    public TrashEntry() {
    }

    public static List<TrashEntry> fromCursor(Cursor cursor, Predicate2<TrashEntry> filter) {
        if (cursor == null || cursor.getCount() == 0) {
            return Collections.emptyList();
        }
        final int columnCategory = cursor.getColumnIndexOrThrow(StringDecoder.a(""));
        final int columnPath = cursor.getColumnIndexOrThrow(StringDecoder.a(""));
        final int columnName = cursor.getColumnIndexOrThrow(StringDecoder.a(""));
        final int columnMd5 = cursor.getColumnIndexOrThrow(StringDecoder.a(""));
        final int columnPackage = cursor.getColumnIndexOrThrow(StringDecoder.a(""));
        final int columnVersion = cursor.getColumnIndexOrThrow(StringDecoder.a(""));
        final int columnSize = cursor.getColumnIndexOrThrow(StringDecoder.a(""));

        final List<TrashEntry> array = new ArrayList<>(cursor.getCount());
        TrashEntry entry;
        while (cursor.moveToNext()) {
            entry = new TrashEntry();
            entry.category = cursor.getInt(columnCategory);
            entry.path = cursor.getString(columnPath);
            entry.name = cursor.getString(columnName);
            entry.md5 = cursor.getString(columnMd5);
            entry.packageName = cursor.getString(columnPackage);
            entry.version = cursor.getInt(columnVersion);
            entry.size = cursor.getLong(columnSize);
            // entries accepted by the filter are skipped
            if (filter == null || !filter.test(entry)) {
                array.add(entry);
            }
        }
        return array;
    }

    public String[] splitPath() {
        return path.split(StringDecoder.a(""));
    }

    @Override
    public String toString() {
        return StringDecoder.a("") +
                category +
                StringDecoder.a("") + path + '\'' +
                StringDecoder.a("") + name + '\'' +
                StringDecoder.a("") + md5 + '\'' +
                StringDecoder.a("") + packageName + '\'' +
                StringDecoder.a("") + version +
                StringDecoder.a("") + size +
                StringDecoder.a("") + label + '\'' +
                StringDecoder.a("") + priority +
                StringDecoder.a("") + modifiedTime +
                StringDecoder.a("") + state +
                '}';
    }
}
