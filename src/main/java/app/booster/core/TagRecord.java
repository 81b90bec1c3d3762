package app.booster.core;

import android.database.Cursor;

import com.app.booster.trash.model.db.annotations.TrashDBAnnotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TagRecord {
    @TrashDBAnnotation(
            name = "a",
            type = ColumnType.IntData
    )
    public int id;

    @TrashDBAnnotation(
            name = "b",
            type = ColumnType.StringData
    )
    public String path;

    @TrashDBAnnotation(
            name = "c",
            type = ColumnType.StringData
    )
    public String name;

    @TrashDBAnnotation(
            name = "d",
            type = ColumnType.IntData
    )
    public int count;

    public static List<TagRecord> fromCursor(Cursor cursor) {
        if (cursor == null || cursor.getCount() == 0) {
            return Collections.emptyList();
        }

        int idIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("Cw=="));
        int pathIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("CA=="));
        int nameIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("CQ=="));
        int countIndex = cursor.getColumnIndexOrThrow(StringDecoder.decode("Dg=="));

        List<TagRecord> records = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            TagRecord record = new TagRecord();
            record.id = cursor.getInt(idIndex);
            record.path = cursor.getString(pathIndex);
            record.name = cursor.getString(nameIndex);
            record.count = cursor.getInt(countIndex);
            records.add(record);
        }

        return records;
    }
}
