package app.booster.core;

import android.database.Cursor;

import com.app.booster.trash.model.db.annotations.TrashDBAnnotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrashRecord {

    @TrashDBAnnotation(name = "a", type = ColumnType.IntData)
    public int rowId;

    @Override
    public String toString() {
        return StringDecoder.decode("")
                + rowId + StringDecoder.decode("")
                + path + '\'' + StringDecoder.decode("")
                + packageName + '\'' + StringDecoder.decode("")
                + appName + '\'' + StringDecoder.decode("")
                + category + '\'' + StringDecoder.decode("")
                + type + StringDecoder.decode("")
                + status + StringDecoder.decode("")
                + title + '\'' + StringDecoder.decode("")
                + timestamp + StringDecoder.decode("")
                + level + StringDecoder.decode("")
                + count + StringDecoder.decode("")
                + createdAt + StringDecoder.decode("")
                + visible + StringDecoder.decode("")
                + summary + '\'' + StringDecoder.decode("")
                + extra + '\'' + StringDecoder.decode("")
                + sizeBytes + StringDecoder.decode("")
                + rank + '}';
    }

    @TrashDBAnnotation(name = "b", type = ColumnType.StringData)
    public String path;

    @TrashDBAnnotation(name = "c", type = ColumnType.StringData)
    public String packageName;

    @TrashDBAnnotation(name = "d", type = ColumnType.StringData)
    public String appName;


    @TrashDBAnnotation(name = "e", type = ColumnType.StringData)
    public String category;

    @TrashDBAnnotation(name = "f", type = ColumnType.IntData)
    public int type;

    @TrashDBAnnotation(name = "g", type = ColumnType.IntData)
    public int status;

    @TrashDBAnnotation(name = "h", type = ColumnType.StringData)
    public String title;

    @TrashDBAnnotation(name = "i", type = ColumnType.LongData)
    public long timestamp;

    @TrashDBAnnotation(name = "j", type = ColumnType.IntData)
    public int level;

    @TrashDBAnnotation(name = "k", type = ColumnType.IntData)
    public int count = 1;

    public long createdAt;


    public int visible = 1;

    public String summary;

    public String extra;

    public long sizeBytes;

    public int rank;

    public static List<TrashRecord> fromCursor(Cursor cursor) {
        if (cursor == null || cursor.getCount() == 0) {
            return Collections.emptyList();
        }

        int rowIdColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
        int pathColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
        int packageNameColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
        int appNameColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
        int categoryColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
        int typeColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
        int garbageStatusColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
        int titleColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
        int timestampColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
        int levelColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));
        int messageCountColumn = cursor.getColumnIndexOrThrow(StringDecoder.decode(""));

        List<TrashRecord> messages = new ArrayList<>(cursor.getCount());

        while (cursor.moveToNext()) {
            TrashRecord msg = new TrashRecord();
            msg.rowId = cursor.getInt(rowIdColumn);
            msg.path = cursor.getString(pathColumn);
            msg.packageName = cursor.getString(packageNameColumn);
            msg.appName = cursor.getString(appNameColumn);
            msg.category = cursor.getString(categoryColumn);
            msg.type = cursor.getInt(typeColumn);
            msg.status = cursor.getInt(garbageStatusColumn);
            msg.title = cursor.getString(titleColumn);
            msg.timestamp = cursor.getLong(timestampColumn);
            msg.level = cursor.getInt(levelColumn);
            msg.count = cursor.getInt(messageCountColumn);
            messages.add(msg);
        }
        return messages;
    }

}
