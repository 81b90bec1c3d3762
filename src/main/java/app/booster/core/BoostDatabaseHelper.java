/*
 * Keeps a SQLite cache of cleanup records and serves queries over it through one shared helper
 * instance. Writes enter through dispatch. That calls syncItems, or first syncWithFilter, which
 * turns each PackageRecord's details into TrashRecord and TrashEntry rows in buildRecords. Then,
 * while holding LOCK, it deletes the old rows for the same titles, saves the new rows into several
 * linked tables and may save keys. Reads build SQL from constant prefixes plus a joinKeys clause,
 * bind the current language id, filter rows by language level, drop rows missing a required field
 * and decrypt stored names with ContentCipher. Every method works through the `database` field,
 * which ensureDatabaseOpen opens lazily, so instances must come from getInstance.
 */
package app.booster.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.app.booster.app.BoostApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The constructor is private, so every caller shares the instance built in getInstance and, with
 * it, the single open database handle.
 */
public class BoostDatabaseHelper extends SQLiteOpenHelper {

    private static final String LOG_TAG = StringDecoder.decode("");
    /**
     * This value is passed in the limit position of the query in getPendingEntries, not as an
     * ordering.
     */
    public static final String ORDER_BY_CLAUSE = StringDecoder.decode("");
    /**
     * getPendingEntries compares its row count with this. Fewer rows resets the resume preference
     * to 0; otherwise the last row's totalSize becomes the resume point.
     */
    private static final int BATCH_SIZE = 10;
    /**
     * Lower bound for getLatestTimestamp: a missing, failing or smaller stored value is raised to
     * this number.
     */
    private static final long EPOCH_START_MILLIS = 1446307200001L;
    /**
     * Passed to SQLiteOpenHelper as the schema version, and returned by getVersion when the
     * database cannot be read.
     */
    public static final int DATABASE_VERSION = 8;
    /**
     * Key given to ContentCipher for the package strings of notes and entries and for tag names.
     * Rows written with one key can only be read back with the same key.
     */
    public static final String ENCRYPTION_KEY = StringDecoder.decode("");
    /**
     * Initial StringBuilder capacity per key in joinKeys; for example, 5 keys start with room for
     * 100 characters.
     */
    private static final int ESTIMATED_ROW_LENGTH = 20;
    /**
     * Used in four roles: the language id that skips level filtering, the version for
     * ACTION_PUT_PRIMARY, the priority set on every TrashEntry, and the minimum tag count in
     * getTagStrings.
     */
    public static final int LEVEL_PRIMARY = 1;
    public static final int NO_ID = -1;
    /**
     * Selectors for the SQL prefix variant in queryNotes, queryItems and queryLinksByKeys.
     */
    public static final int SORT_NONE = 0;
    public static final int SORT_ASC = 1;
    public static final int SORT_DESC = 2;
    /**
     * Action codes accepted by dispatch; any other value makes dispatch do nothing.
     */
    public static final int ACTION_PUT_PRIMARY = 10;
    public static final int ACTION_PUT_SECONDARY = 11;
    public static final int ACTION_PUT_FILTERED = 12;
    /**
     * Run with exactly one bound argument, the key, in queryItemsByKey.
     */
    public static final String SQL_SELECT_ITEMS_BY_KEY = StringDecoder.decode("");
    /**
     * Statement prefixes picked by the SORT_* value. The notes and links variants are run with one
     * bound argument, the language id. The items variants are run with no arguments and have the
     * keys clause appended directly.
     */
    public static final String SQL_ITEMS_BY_TYPE_1 = StringDecoder.decode("");
    public static final String SQL_NOTES_BY_TYPE_1 = StringDecoder.decode("");
    public static final String SQL_LINKS_BY_TYPE_0 = StringDecoder.decode("");
    public static final String SQL_LINKS_BY_TYPE_1 = StringDecoder.decode("");
    public static final String SQL_ITEMS_BY_TYPE_0 = StringDecoder.decode("");
    public static final String SQL_NOTES_BY_TYPE_0 = StringDecoder.decode("");
    public static final String SQL_LINKS_BY_TYPE_02 = StringDecoder.decode("");
    public static final String SQL_LINKS_BY_TYPE_2 = StringDecoder.decode("");
    public static final String SQL_NOTES_BY_TYPE_2 = StringDecoder.decode("");
    public static final String SQL_ITEMS_BY_TYPE_2 = StringDecoder.decode("");
    public static final String DATABASE_NAME = StringDecoder.decode("");
    /**
     * Positional table list, and the code relies on the positions. 0 holds category text with a
     * count; 4 holds text rows keyed by count and text; 5 holds rows keyed by the encrypted
     * package string; 7 holds hashed paths; 9 and 12 hold the per-record rows of saveLinks and
     * saveNotes. 10 holds tags, 13 holds saved keys and 14 holds hashes of a leading path piece.
     * Reordering the array would send reads and writes to the wrong tables.
     */
    public static final String[] TABLE_NAMES = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };
    /**
     * Version value that dispatch passes for ACTION_PUT_SECONDARY; it ends up as rank on notes and
     * state on entries.
     */
    private static final int TYPE_ALL = 0;
    private static final int STATE_IDLE = 1;

    /**
     * getColumnNames hands out this array itself, so any change a caller makes to it is seen by
     * every other caller.
     */
    private static final String[] COLUMN_NAMES = new String[]{
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };
    /**
     * Volatile so the unlocked null check in getInstance sees a fully constructed helper published
     * by another thread.
     */
    private static volatile BoostDatabaseHelper instance = null;
    /**
     * Serialises the write sequences in syncItems and replaceTags. getInstance locks on the class
     * object instead, so this lock does not guard construction.
     */
    private static final Object LOCK = new Object();
    /**
     * Opened lazily by ensureDatabaseOpen and kept for the life of the helper; every read and
     * write method goes through this one handle.
     */
    private SQLiteDatabase database = null;

    private BoostDatabaseHelper(Context context) {
        // The file name comes from its own decode call here rather than from DATABASE_NAME, and no
        // cursor factory is supplied.
        super(context, StringDecoder.decode(""), null, DATABASE_VERSION);
    }

    /**
     * Reopens the handle when it was never opened or has been closed. getWritableDatabase may
     * throw, and each caller runs this inside its own try, so a failure ends in that caller's
     * catch branch.
     */
    private void ensureDatabaseOpen() {
        SQLiteDatabase sQLiteDatabase = this.database;
        if (sQLiteDatabase != null && sQLiteDatabase.isOpen()) {
            return;
        }
        this.database = getWritableDatabase();
    }

    /**
     * No tables are created here; every statement in this class expects the tables in TABLE_NAMES
     * to already exist in the file.
     */
    @Override
    public void onCreate(SQLiteDatabase sQLiteDatabase) {
    }

    /**
     * Expands each PackageRecord into one row per detail. A note is added only when level is not
     * -1, and a link entry only when type is not -1. Both use the detail name's hash as their
     * path. For example, an entry with 3 details, level 2 and type -1 yields 3 notes and no links.
     * entry.title is parsed with Long.valueOf, so a non-numeric title throws NumberFormatException
     * out through syncItems to the dispatch caller.
     */
    private void buildRecords(List<PackageRecord> entries, int version, List<TrashRecord> notes, List<TrashEntry> links) {
        for (PackageRecord entry : entries) {
            List<PackageRecord.Detail> items = entry.details;

            if (items != null && !items.isEmpty()) {
                for (PackageRecord.Detail item : items) {
                    // The hash is computed once per detail and shared by the note and the link, so
                    // both tables refer to that detail by the same value.
                    String hashed = StringHasher.hash(item.name);
                    if (entry.level != -1) {
                        TrashRecord note = new TrashRecord();
                        note.timestamp = Long.valueOf(entry.title);
                        note.category = entry.label;
                        note.path = hashed;
                        note.status = entry.level;
                        note.title = entry.path;
                        note.summary = entry.summary;
                        note.sizeBytes = entry.totalSize;
                        note.rank = version;
                        // Removing a trailing separator gives notes and links the same normalised
                        // name, which saveNotes and saveLinks later split and encrypt.
                        note.packageName = KeyNormalizer.stripTrailingSeparator(entry.packageName);
                        note.count = entry.code;
                        note.visible = entry.fileCount;
                        note.createdAt = entry.timestamp;
                        notes.add(note);
                    }
                    if (entry.type != -1) {
                        TrashEntry link = new TrashEntry();
                        link.size = Long.valueOf(entry.title);
                        // The record's status, turned into text, becomes the category string that
                        // saveLinks looks up in table 0.
                        link.packageName = String.valueOf(entry.status);
                        link.path = hashed;
                        link.version = entry.type;
                        link.name = item.value;
                        link.modifiedTime = entry.totalSize;
                        link.state = version;
                        link.md5 = KeyNormalizer.stripTrailingSeparator(entry.packageName);
                        // Together with packageName, this priority forms the category lookup pair
                        // in saveLinks.
                        link.priority = BoostDatabaseHelper.LEVEL_PRIMARY;
                        links.add(link);
                    }
                }
            }
        }
    }

    /**
     * Works out which allowed paths no entry's package name starts with, and passes only those to
     * syncItems to be saved as keys. For example, allowed ["A","B"] with one entry named "A/x"
     * leaves ["B"]. A null allowed list, or a null or empty entry list, returns before anything is
     * written.
     */
    private void syncWithFilter(List<String > allowedPaths, List<PackageRecord> entries) {
        if (allowedPaths == null) {return;}
        // Removals happen on this copy, so the loop below can keep iterating the original list
        // safely.
        List<String > remainingPaths = new ArrayList<>(allowedPaths);
        System.currentTimeMillis();
        if (entries == null || entries.isEmpty()) {return;}
        for (PackageRecord entry : entries) {
            if (TextUtils.isEmpty(entry.packageName)) {continue;}
            for (String allowedPath : allowedPaths) {
                if (entry.packageName.startsWith(allowedPath)) {
                    remainingPaths.remove(allowedPath);
                }
            }
        }
        // The entries themselves are always stored at LEVEL_PRIMARY on this path, whatever action
        // level other calls use.
        syncItems(entries, LEVEL_PRIMARY, remainingPaths);
    }

    /**
     * Writes every note in one transaction. For each record it finds or creates, in order, a path
     * id (table 7), a package id (table 5, with a directory-hash row in table 14 when new), a
     * category id (table 0) and a title id (table 4), then inserts or updates the record's row in
     * table 12. Any exception skips setTransactionSuccessful, so endTransaction rolls back every
     * row written by this call.
     */
    private void saveNotes(List<TrashRecord> entries) {
        Cursor cursor = null;
        try {
            ensureDatabaseOpen();
            this.database.beginTransaction();

            for (TrashRecord trashRecord : entries) {
                // Each id is resolved with the same pattern: query by value, reuse the stored id
                // when a row exists, otherwise insert.
                cursor = this.database.rawQuery(StringDecoder.decode("") + TABLE_NAMES[7] + StringDecoder.decode(""),
                        new String[]{trashRecord.path});
                long pathId;
                if (cursor.moveToFirst()) {
                    pathId = (long) cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(StringDecoder.decode(""), trashRecord.path);
                    // Conflict algorithm 4 is SQLiteDatabase.CONFLICT_IGNORE, so a row that
                    // violates a constraint is skipped instead of aborting the transaction.
                    pathId = this.database.insertWithOnConflict(TABLE_NAMES[7], null, contentValues, 4);
                }
                closeCursor(cursor);
                // Hashes the first non-empty piece of the package name. When the name begins with
                // the separator, the first piece is empty and the second piece is used.
                String[] split = trashRecord.packageName.split(StringDecoder.decode(""));
                String str2;
                if (split != null && split.length > 0) {
                    if (split[0].length() == 0) {
                        str2 = StringHasher.hash(split[1]);
                    } else {
                        str2 = StringHasher.hash(split[0]);
                    }
                } else {
                    str2 = "";
                }
                long packageId;
                Cursor query2 = this.database.rawQuery(StringDecoder.decode("") + TABLE_NAMES[5] + StringDecoder.decode(""),
                        new String[]{trashRecord.packageName = ContentCipher.encrypt(trashRecord.packageName, ENCRYPTION_KEY)});
                if (!query2.moveToFirst()) {
                    Cursor cursor2 = this.database.rawQuery(StringDecoder.decode("") + TABLE_NAMES[14] + StringDecoder.decode(""),
                            new String[]{str2});
                    ContentValues contentValues2 = new ContentValues();
                    long dirId;
                    if (!cursor2.moveToFirst()) {
                        contentValues2.put(StringDecoder.decode(""), str2);
                        dirId = this.database.insertWithOnConflict(TABLE_NAMES[14], null, contentValues2, 4);
                    } else {
                        dirId = cursor2.getLong(cursor2.getColumnIndex(StringDecoder.decode("")));
                    }
                    contentValues2.clear();
                    // The record's timestamp is written as the first column of the new package
                    // row, and it is then used as that row's id below.
                    contentValues2.put(StringDecoder.decode(""), Long.valueOf(trashRecord.timestamp));
                    contentValues2.put(StringDecoder.decode(""), trashRecord.packageName);
                    contentValues2.put(StringDecoder.decode(""), Long.valueOf(dirId));
                    contentValues2.put(StringDecoder.decode(""), Integer.valueOf(trashRecord.rank));
                    contentValues2.put(StringDecoder.decode(""), Long.valueOf(trashRecord.sizeBytes));
                    this.database.insert(StringDecoder.decode(""), null, contentValues2);
                    // The link row written at the end refers to this timestamp rather than to the
                    // value returned by insert.
                    packageId = trashRecord.timestamp;
                    closeCursor(cursor2);
                } else {
                    packageId = query2.getLong(query2.getColumnIndex(StringDecoder.decode("")));
                }
                closeCursor(query2);
                // Categories are keyed by the pair of text and count, so the same text with a
                // different count gets its own row.
                cursor = this.database.rawQuery(StringDecoder.decode("") + TABLE_NAMES[0] + StringDecoder.decode(""),
                        new String[]{trashRecord.category, "" + trashRecord.count});
                long categoryId;
                if (!cursor.moveToFirst()) {
                    ContentValues contentValues3 = new ContentValues();
                    contentValues3.put(StringDecoder.decode(""), trashRecord.category);
                    contentValues3.put(StringDecoder.decode(""), Integer.valueOf(trashRecord.count));
                    categoryId = this.database.insertWithOnConflict(TABLE_NAMES[0], null, contentValues3, 4);
                } else {
                    categoryId = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                }
                closeCursor(cursor);
                // The title row is keyed by count and title text; createdAt is stored only when
                // the row is first inserted.
                cursor = this.database.rawQuery(StringDecoder.decode("") + TABLE_NAMES[4] + StringDecoder.decode(""),
                        new String[]{"" + trashRecord.count, trashRecord.title});
                long titleId;
                if (!cursor.moveToFirst()) {
                    ContentValues contentValues4 = new ContentValues();
                    contentValues4.put(StringDecoder.decode(""), Long.valueOf(trashRecord.createdAt));
                    contentValues4.put(StringDecoder.decode(""), Integer.valueOf(trashRecord.count));
                    contentValues4.put(StringDecoder.decode(""), trashRecord.title);
                    titleId = this.database.insertWithOnConflict(TABLE_NAMES[4], null, contentValues4, 4);
                } else {
                    titleId = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                }
                closeCursor(cursor);
                // The summary gets its own text row, under the visible value as its count, only
                // when it is non-empty and visible is not 1; its id is not linked to the row built
                // below.
                if (!TextUtils.isEmpty(trashRecord.summary) && trashRecord.visible != 1) {
                    cursor = this.database.rawQuery(StringDecoder.decode("") + TABLE_NAMES[4] + StringDecoder.decode(""),
                            new String[]{"" + trashRecord.visible, trashRecord.summary});
                    if (!cursor.moveToFirst()) {
                        ContentValues contentValues4 = new ContentValues();
                        contentValues4.put(StringDecoder.decode(""), Long.valueOf(trashRecord.createdAt));
                        contentValues4.put(StringDecoder.decode(""), Integer.valueOf(trashRecord.visible));
                        contentValues4.put(StringDecoder.decode(""), trashRecord.summary);
                        this.database.insertWithOnConflict(TABLE_NAMES[4], null, contentValues4, 4);
                    } else {
                        cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                    }
                    closeCursor(cursor);
                }
                // The table 12 row is keyed by path id and package id. Re-saving the same record
                // updates category, status, type and title id in place instead of adding a
                // duplicate.
                String[] linkArgs = new String[2];
                linkArgs[0] = "" + pathId;
                linkArgs[1] = "" + packageId;
                cursor = this.database.rawQuery(StringDecoder.decode("") + TABLE_NAMES[12] + StringDecoder.decode(""), linkArgs);
                ContentValues contentValues5 = new ContentValues();
                contentValues5.put(StringDecoder.decode(""), Long.valueOf(pathId));
                contentValues5.put(StringDecoder.decode(""), Long.valueOf(packageId));
                contentValues5.put(StringDecoder.decode(""), Long.valueOf(categoryId));
                contentValues5.put(StringDecoder.decode(""), Integer.valueOf(trashRecord.status));
                contentValues5.put(StringDecoder.decode(""), Integer.valueOf(trashRecord.type));
                contentValues5.put(StringDecoder.decode(""), Long.valueOf(titleId));
                if (!cursor.moveToFirst()) {
                    this.database.insert(TABLE_NAMES[12], null, contentValues5);
                } else {
                    this.database.update(TABLE_NAMES[12], contentValues5, StringDecoder.decode(""), linkArgs);
                }
                closeCursor(cursor);
            }
            // Reached only when every record was processed; without it endTransaction undoes the
            // whole batch.
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            // Closes a cursor left open when an exception jumped out mid-loop; closeCursor ignores
            // cursors that were already closed.
            closeCursor(cursor);
            if (this.database != null) {
                this.database.endTransaction();
            }
        }
    }

    /**
     * Writes link entries in one transaction. For each entry it resolves a category id from
     * (packageName, priority), then a package id keyed by the encrypted md5 text, with a
     * directory-hash row when that id is new. Finally it adds the entry's path to the table 9 row
     * for that package id. As in saveNotes, any exception rolls back everything this call wrote.
     */
    private void saveLinks(List<TrashEntry> entries) {
        try {
            ensureDatabaseOpen();
            this.database.beginTransaction();
            for (TrashEntry entry : entries) {
                Cursor cursor = this.database.rawQuery(StringDecoder.decode("") + TABLE_NAMES[0] + StringDecoder.decode(""),
                        new String[]{entry.packageName, "" + entry.priority});
                long categoryId;
                if (!cursor.moveToFirst()) {
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.decode(""), entry.packageName);
                    values.put(StringDecoder.decode(""), Integer.valueOf(entry.priority));
                    categoryId = this.database.insertWithOnConflict(TABLE_NAMES[0], null, values, 4);
                } else {
                    categoryId = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                }
                closeCursor(cursor);
                // Same first-non-empty-piece rule as saveNotes, applied to the normalised package
                // name stored in md5.
                String[] split = entry.md5.split(StringDecoder.decode(""));
                String hashed;
                if (split != null && split.length > 0) {
                    if (split[0].length() == 0) {
                        hashed = StringHasher.hash(split[1]);
                    } else {
                        hashed = StringHasher.hash(split[0]);
                    }
                } else {
                    hashed = "";
                }
                // Encrypted in place before the lookup, so after this call the caller's TrashEntry
                // objects hold ciphertext in md5.
                entry.md5 = ContentCipher.encrypt(entry.md5, ENCRYPTION_KEY);
                Cursor packageCursor = this.database.rawQuery(StringDecoder.decode("") + TABLE_NAMES[5] + StringDecoder.decode(""),
                        new String[]{entry.md5});
                long packageId;
                if (!packageCursor.moveToFirst()) {
                    Cursor dirCursor = this.database.rawQuery(StringDecoder.decode("") + TABLE_NAMES[14] + StringDecoder.decode(""),
                            new String[]{hashed});
                    ContentValues values = new ContentValues();
                    long dirId;
                    if (!dirCursor.moveToFirst()) {
                        values.put(StringDecoder.decode(""), hashed);
                        dirId = this.database.insertWithOnConflict(TABLE_NAMES[14], null, values, 4);
                    } else {
                        dirId = dirCursor.getLong(dirCursor.getColumnIndex(StringDecoder.decode("")));
                    }
                    values.clear();
                    values.put(StringDecoder.decode(""), Long.valueOf(entry.size));
                    values.put(StringDecoder.decode(""), entry.md5);
                    values.put(StringDecoder.decode(""), Long.valueOf(dirId));
                    values.put(StringDecoder.decode(""), Integer.valueOf(entry.state));
                    values.put(StringDecoder.decode(""), Long.valueOf(entry.modifiedTime));
                    this.database.insert(StringDecoder.decode(""), null, values);
                    // Like the timestamp in saveNotes, the entry's size is written as the new
                    // row's first column and used as its id.
                    packageId = entry.size;
                    closeCursor(dirCursor);
                } else {
                    packageId = packageCursor.getLong(packageCursor.getColumnIndex(StringDecoder.decode("")));
                }
                closeCursor(packageCursor);
                // One table 9 row exists per package id, so several entries with the same package
                // id add their paths to a single row.
                String[] packageArgs = {"" + packageId};
                Cursor linkCursor = this.database.rawQuery(StringDecoder.decode("") + TABLE_NAMES[9] + StringDecoder.decode(""),
                        packageArgs);
                if (!linkCursor.moveToFirst()) {
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.decode(""), entry.path);
                    values.put(StringDecoder.decode(""), entry.name);
                    values.put(StringDecoder.decode(""), Long.valueOf(packageId));
                    values.put(StringDecoder.decode(""), Long.valueOf(categoryId));
                    values.put(StringDecoder.decode(""), Integer.valueOf(entry.version));
                    this.database.insert(TABLE_NAMES[9], null, values);
                } else {
                    String storedPaths = linkCursor.getString(linkCursor.getColumnIndex(StringDecoder.decode("")));
                    if (TextUtils.isEmpty(storedPaths)) {
                        // The cursor is closed here because continue skips the close at the end of
                        // the loop body.
                        closeCursor(linkCursor);
                        continue;
                    }
                    // append the path only when it is not already in the stored list
                    if (!Arrays.asList(storedPaths.split(StringDecoder.decode(""))).contains(entry.path)) {
                        String whereClause = StringDecoder.decode("");
                        ContentValues values = new ContentValues();
                        // Appends with the separator. For example, a stored list "p1" and a new
                        // path "p2" become "p1", the separator, then "p2". A second run with "p2"
                        // finds it in the split list and writes nothing.
                        values.put(StringDecoder.decode(""), storedPaths + StringDecoder.decode("") + entry.path);
                        this.database.update(TABLE_NAMES[9], values, whereClause, packageArgs);
                    }
                }
                closeCursor(linkCursor);
            }
            this.database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            if (this.database != null) {
                this.database.endTransaction();
            }
        }
    }

    /**
     * Prepares the data, then writes it while holding LOCK. Every entry with a non-empty title has
     * its title collected for deletion, but only entries whose flags are 0 become new rows. For
     * example, titles "1", "2" and "" with flags 0, 1 and 0 delete keys ["1", "2"] and rebuild
     * only the first entry. The third is skipped before its flags are checked.
     */
    private void syncItems(List<PackageRecord> entries, int version, List<String> allowedPaths) {
        if (entries == null || entries.isEmpty()) {
            return;
        }
        List<String> paths = new ArrayList<>();
        List<PackageRecord> filteredRecords = new ArrayList<>();
        ArrayList<TrashRecord> notes = new ArrayList<>();
        ArrayList<TrashEntry> links = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            PackageRecord entry = entries.get(i);
            String path = entry.title;
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            paths.add(path);
            if (entry.flags == 0) {
                filteredRecords.add(entry);
            }
        }
        if (!filteredRecords.isEmpty()) {
            // buildRecords runs outside the lock, so only the database writes are serialised.
            buildRecords(filteredRecords, version, notes, links);
        }
        synchronized (LOCK) {
            if (!paths.isEmpty()) {
                // Deleting first means a title that is sent again replaces its earlier rows
                // instead of merging with them.
                deleteByKeys(paths);
            }
            saveRecords(notes, links);
            // Only syncWithFilter passes a list here; the two dispatch actions pass null and save
            // no keys.
            if (allowedPaths != null) {
                saveKeys(allowedPaths);
            }
        }
    }

    /**
     * Inserts each key into table 13 unless a row with it already exists, all in one transaction.
     * A key repeated in the list is inserted once, because the second lookup sees the first insert
     * within the same transaction.
     */
    private void saveKeys(List<String> keys) {
        Cursor cursor = null;
        try {
            ensureDatabaseOpen();
            database.beginTransaction();
            ContentValues values = new ContentValues();
            for (String key : keys) {
                cursor = database.query(TABLE_NAMES[13], null, StringDecoder.decode(""), new String[]{key}, null, null, null);
                // A null cursor is treated like an empty one, so the key is inserted.
                if (cursor == null || cursor.getCount() == 0) {
                    values.clear();
                    values.put(StringDecoder.decode(""), key);
                    database.insert(TABLE_NAMES[13], null, values);
                }
                closeCursor(cursor);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            closeCursor(cursor);
            if (database != null) {
                database.endTransaction();
            }
        }
    }

    /**
     * Notes and links are saved in separate transactions, so a failure while saving links does not
     * undo notes already committed.
     */
    private void saveRecords(List<TrashRecord> notes, List<TrashEntry> links) {
        System.currentTimeMillis();
        if (!notes.isEmpty()) {
            saveNotes(notes);
        }
        if (!links.isEmpty()) {
            saveLinks(links);
        }
    }

    /**
     * Runs three delete statements, on tables 12, 9 and 5, each ending with the joinKeys clause
     * for the given titles. They run without a transaction and exceptions are swallowed, so a
     * failure keeps whatever earlier statements already deleted. syncItems calls this only with a
     * non-empty list, so joinKeys returns a clause.
     */
    private void deleteByKeys(List<String> paths) {
        String sql1 = StringDecoder.decode("") + TABLE_NAMES[12] + StringDecoder.decode("") + joinKeys(paths);
        try {
            ensureDatabaseOpen();
            database.execSQL(sql1);
            String sql2 = StringDecoder.decode("") + TABLE_NAMES[9] + StringDecoder.decode("") + joinKeys(paths);
            database.execSQL(sql2);
            String sql3 = StringDecoder.decode("") + TABLE_NAMES[5] + StringDecoder.decode("") + joinKeys(paths);
            database.execSQL(sql3);
        }catch (Exception e) {}
    }

    /**
     * Chooses rows for a non-primary language. Rows whose count equals the level and that have a
     * title are preferred; rows with that count but no title are dropped. If no preferred rows
     * exist, the others are returned. If preferred rows are at least as many as the others, only
     * preferred rows are returned. Otherwise, the others lose any row sharing a rowId with a
     * preferred row, and the preferred rows are appended at the end.
     */
    private List<TrashRecord> filterNotesByLevel(int level, List<TrashRecord> notes) {
        if (notes == null)
            return null;
        List<TrashRecord> result = new ArrayList();
        List<TrashRecord> filtered = new ArrayList();
        List<TrashRecord> others = new ArrayList();
        for (TrashRecord note : notes) {
            if (note.count == level) {
                if (!TextUtils.isEmpty(note.title)) {
                    filtered.add(note);
                }
            } else {
                others.add(note);
            }
        }
        if (filtered.size() > 0) {
            if (filtered.size() >= others.size()) {
                result = filtered;
            } else if (filtered.size() < others.size()) {
                // Example: level 3 with A (count 3, rowId 1, titled) and B, C, D (count 1, rowIds
                // 1, 2, 3). The preferred list is [A] and 1 < 3, so B is removed and the result is
                // [C, D, A].
                List<TrashRecord> toRemove = new ArrayList<>();
                for (TrashRecord f : filtered) {
                    for (TrashRecord o : others) {
                        if (f.rowId == o.rowId) {
                            toRemove.add(o);
                            break;
                        }
                    }
                }
                others.removeAll(toRemove);
                result.addAll(others);
                result.addAll(filtered);
            }
        } else {
            result = others;
        }
        return result;
    }

    /**
     * Same selection as filterNotesByLevel, using version as the level, source as the required
     * text and id to match duplicates. For example, two matching entries against two others return
     * only the two matching ones.
     */
    private List<TrashItem> filterLinksByLevel(int level, List<TrashItem> entries) {
        if (entries == null) {
            return null;
        }

        List<TrashItem> result = new ArrayList<>();
        List<TrashItem> filtered = new ArrayList<>();
        List<TrashItem> others = new ArrayList<>();

        for (TrashItem entry : entries) {
            if (entry.version == level) {
                if (!TextUtils.isEmpty(entry.source)) {
                    filtered.add(entry);
                }
            } else {
                others.add(entry);
            }
        }
        if (filtered.size() > 0) {
            if (filtered.size() >= others.size()) {
                result = filtered;
            } else if (filtered.size() < others.size()) {
                List<TrashItem> reference = new ArrayList<>();
                for (TrashItem fd : filtered) {
                    for (TrashItem itt : others) {
                        if (fd.id == itt.id) {
                            reference.add(itt);
                            break;
                        }
                    }
                }
                others.removeAll(reference);
                result.addAll(others);
                result.addAll(filtered);
            }
        } else {
            result = others;
        }

        return result;
    }

    /**
     * Builds the statement from the SORT_* prefix. Unless excludeExtra is set, a connector and the
     * caller's selection follow, and then a connector and the keys clause. The language id is
     * bound as the only argument. Rows are then level-filtered and those without a package name
     * are removed. Names stay encrypted for the caller to decrypt, and any failure returns null.
     */
    private List<TrashRecord> queryNotes(String keysClause, String selection, int type, boolean excludeExtra) {
        StringBuilder query = new StringBuilder();
        if (type == SORT_NONE) {
            query.append(SQL_NOTES_BY_TYPE_0);
        } else if (type == SORT_ASC) {
            query.append(SQL_NOTES_BY_TYPE_1);
        } else if (type == SORT_DESC) {
            query.append(SQL_NOTES_BY_TYPE_2);
        }
        if (!excludeExtra) {
            query.append(StringDecoder.decode(""));
            query.append(selection);
        }
        query.append(StringDecoder.decode("")).append(keysClause);
        List<TrashRecord> result = null;
        Cursor cursor = null;
        try {
            ensureDatabaseOpen();
            int levelId = LanguageUtil.getLanguageId(BoostApplication.getInstance());
            cursor = database.rawQuery(query.toString(), new String[]{String.valueOf(levelId)});
            result = TrashRecord.fromCursor(cursor);
            // With the primary language every row is kept as read; other languages go through
            // filterNotesByLevel.
            if (levelId != LEVEL_PRIMARY) {
                result = filterNotesByLevel(levelId, result);
            }
            if (result != null && !result.isEmpty()) {
                // The loop runs from the end so removing index i does not shift rows that are
                // still to be checked.
                for (int i = (result.size() - 1); i >= 0; i--) {
                    TrashRecord note = result.get(i);
                    if (TextUtils.isEmpty(note.packageName)) {
                        result.remove(i);
                    }
                }
            }
        } catch (Exception e) {
            result = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Runs the SORT_* items prefix with the keys clause appended and no bound arguments. The
     * predicate is applied inside TrashEntry.fromCursor only when a filter is given and
     * excludeExtra is false. Rows with empty md5 are removed only when a filter is given, so
     * queryGroupedByKeys, which passes null, receives them and skips them itself. Failure returns
     * null.
     */
    private List<TrashEntry> queryItems(String keysClause, Predicate2<TrashEntry> filter, int type, boolean excludeExtra) {
        List<TrashEntry> result = null;
        Cursor cursor = null;
        String sql = "";
        if (type == SORT_NONE) {
            sql = SQL_ITEMS_BY_TYPE_0;
        } else if (type == SORT_ASC) {
            sql = SQL_ITEMS_BY_TYPE_1;
        } else if (type == SORT_DESC) {
            sql = SQL_ITEMS_BY_TYPE_2;
        }
        sql += keysClause;
        try {
            ensureDatabaseOpen();
            cursor = database.rawQuery(sql, null);
            if (filter == null) {
                result = TrashEntry.fromCursor(cursor, null);
            } else {
                if (!excludeExtra) {
                    result = TrashEntry.fromCursor(cursor, filter);
                } else {
                    result = TrashEntry.fromCursor(cursor, null);
                }
                if (result != null && !result.isEmpty()) {
                    for (int i = (result.size() - 1); i >= 0; i--) {
                        TrashEntry link = result.get(i);
                        if (TextUtils.isEmpty(link.md5)) {
                            result.remove(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
            result = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Reads the whole tag table; null means the read failed, and an empty table gives whatever
     * TagRecord.fromCursor returns for no rows.
     */
    private List<TagRecord> queryTags() {
        List<TagRecord> result = null;
        Cursor cursor = null;
        try {
            ensureDatabaseOpen();
            cursor = database.query(TABLE_NAMES[10], null, null, null, null, null, null);
            result = TagRecord.fromCursor(cursor);
        } catch (Exception e) {
            result = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * The schema is not migrated here, so raising DATABASE_VERSION changes nothing through this
     * helper.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Double-checked locking on the class object. Only the thread that creates the instance runs
     * DatabaseInstaller.install() and resets the alert flag in BoostPrefs before construction.
     * BoostApplication.getInstance() must already be available because it supplies the Context.
     */
    public static BoostDatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (BoostDatabaseHelper.class) {
                if (instance == null) {
                    DatabaseInstaller.install();
                    BoostPrefs.setAlertShown(false);
                    instance = new BoostDatabaseHelper(BoostApplication.getInstance());
                }
            }
        }
        return instance;
    }

    /**
     * Returns null for an empty list. Otherwise it builds opening text, then each non-empty key
     * between its own prefix and suffix, with a separator after any key that is not last, then
     * closing text. For ["k1","k2"] that gives open, pre k1 post, sep, pre k2 post, close. The
     * keys are written into the SQL text as they are, not bound as arguments.
     */
    public static String joinKeys(List<String> keys) {
        int size = keys.size();
        if (size == 0) {
            return null;
        }

        StringBuilder builder = new StringBuilder(size * ESTIMATED_ROW_LENGTH);
        builder.append(StringDecoder.decode(""));
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(keys.get(i))) {
                builder.append(StringDecoder.decode(""));
                builder.append(keys.get(i));
                builder.append(StringDecoder.decode(""));
                if (i + 1 < size) {
                    builder.append(StringDecoder.decode(""));
                }
            }
        }

        builder.append(StringDecoder.decode(""));
        return builder.toString();
    }

    /**
     * Returns the shared static array, not a copy.
     */
    public static String[] getColumnNames() {
        return COLUMN_NAMES;
    }

    /**
     * Reads one long from the first row of a fixed query. A missing row gives 0 and any exception
     * gives EPOCH_START_MILLIS. Values at or below EPOCH_START_MILLIS are raised to it, so a
     * stored 5 returns the floor and the result never falls below it.
     */
    public long getLatestTimestamp() {
        long latest = EPOCH_START_MILLIS;
        Cursor cursor = null;
        try {
            String sql = StringDecoder.decode("");
            ensureDatabaseOpen();
            cursor = database.rawQuery(sql, null);
            if (cursor != null) {
                latest = 0L;
                if (cursor.moveToFirst()) {
                    latest = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                }
                // Closed here and again by closeCursor in finally; the second call does nothing
                // because closeCursor checks isClosed.
                cursor.close();
            }
        } catch (Exception e) {
            return EPOCH_START_MILLIS;
        } finally {
            closeCursor(cursor);
        }
        if (latest <= EPOCH_START_MILLIS) {
            latest = EPOCH_START_MILLIS;
        }
        return latest;
    }


    /**
     * Runs two fixed statements in order with exceptions ignored, so if the first fails the second
     * is never run.
     */
    public void resetTables() {
        String dropEntries = StringDecoder.decode("");
        String dropNotes = StringDecoder.decode("");
        try {
            ensureDatabaseOpen();
            database.execSQL(dropEntries);
            database.execSQL(dropNotes);
        } catch (Exception e) {
        }
    }

    /**
     * Maps action codes to writes: ACTION_PUT_PRIMARY stores at version 1, ACTION_PUT_SECONDARY at
     * version 0, and ACTION_PUT_FILTERED goes through syncWithFilter, the only action that reads
     * allowedPaths. The version becomes rank on notes and state on entries.
     */
    public void dispatch(List<String> allowedPaths, List<PackageRecord> entries, int type) {
        switch (type) {
            case ACTION_PUT_PRIMARY:
                syncItems(entries, LEVEL_PRIMARY, null);
                break;
            case ACTION_PUT_SECONDARY:
                syncItems(entries, TYPE_ALL, null);
                break;
            case ACTION_PUT_FILTERED:
                syncWithFilter(allowedPaths, entries);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces all tags in one transaction while holding LOCK: it deletes every row, then inserts
     * each record. A null list returns false without touching the table. An empty list clears the
     * table and returns true. On an exception the finally block ends the transaction without
     * success, so the old tags remain and false is returned. Names are stored exactly as given,
     * while getTagStrings decrypts them on read.
     */
    public boolean replaceTags(List<TagRecord> entries) {
        if (entries == null) {
            return false;
        }
        synchronized (LOCK) {
            try {
                ensureDatabaseOpen();
                database.beginTransaction();
                database.delete(TABLE_NAMES[10], null, null);
                for (TagRecord record : entries) {
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.decode(""), record.path);
                    values.put(StringDecoder.decode(""), record.name);
                    values.put(StringDecoder.decode(""), Integer.valueOf(record.count));
                    database.insert(TABLE_NAMES[10], null, values);
                }
                database.setTransactionSuccessful();
            } catch (Exception e) {
                return false;
            } finally {
                // inTransaction guards the case where opening the database failed before
                // beginTransaction ran.
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
            }
            return true;
        }
    }

    /**
     * Accepts null and already-closed cursors, so the same cursor can be closed in a loop and
     * again in a finally block.
     */
    public void closeCursor(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
    }

    /**
     * Always uses the SORT_DESC notes prefix followed by a connector and the keys clause. An empty
     * list, or keys that give no clause, returns null. Package names are returned still encrypted,
     * unlike queryNotesBySql.
     */
    public List<TrashRecord> queryNotesByKeys(List<String> keys) {
        String keysClause = joinKeys(keys);
        if (TextUtils.isEmpty(keysClause)) {
            return null;
        }
        StringBuilder query = new StringBuilder();
        query.append(SQL_NOTES_BY_TYPE_2).append(StringDecoder.decode("")).append(keysClause);
        List<TrashRecord> result = null;
        Cursor cursor = null;
        try {
            ensureDatabaseOpen();
            int levelId = LanguageUtil.getLanguageId(BoostApplication.getInstance());
            cursor = database.rawQuery(query.toString(), new String[]{String.valueOf(levelId)});
            result = TrashRecord.fromCursor(cursor);
            if (levelId != LEVEL_PRIMARY) {
                result = filterNotesByLevel(levelId, result);
            }
            if (result != null && !result.isEmpty()) {
                for (int i = (result.size() - 1); i >= 0; i--) {
                    TrashRecord note = result.get(i);
                    if (TextUtils.isEmpty(note.packageName)) {
                        result.remove(i);
                    }
                }
            }
        } catch (Exception e) {
            result = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public List<TrashRecord> queryNotesByName(String name) {
        StringBuilder query = new StringBuilder();
        // The name is appended as text after the SORT_ASC prefix; only the language id is bound.
        // Results keep encrypted package names.
        query.append(SQL_NOTES_BY_TYPE_1).append(StringDecoder.decode("") + name);
        List<TrashRecord> result = null;
        Cursor cursor = null;
        try {
            ensureDatabaseOpen();
            int levelId = LanguageUtil.getLanguageId(BoostApplication.getInstance());
            cursor = database.rawQuery(query.toString(), new String[]{String.valueOf(levelId)});
            result = TrashRecord.fromCursor(cursor);
            if (levelId != LEVEL_PRIMARY) {
                result = filterNotesByLevel(levelId, result);
            }
            if (result != null && !result.isEmpty()) {
                for (int i = (result.size() - 1); i >= 0; i--) {
                    TrashRecord note = result.get(i);
                    if (TextUtils.isEmpty(note.packageName)) {
                        result.remove(i);
                    }
                }
            }
        } catch (Exception e) {
            result = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Picks the links prefix by SORT_* value, with SORT_NONE using SQL_LINKS_BY_TYPE_02, then
     * appends the keys clause and binds the language id. After level filtering, rows with an empty
     * filePath are removed. Returns null for no keys or on failure.
     */
    public List<TrashItem> queryLinksByKeys(List<String> keys, int type) {
        String keysClause = joinKeys(keys);
        if (TextUtils.isEmpty(keysClause)) {
            return null;
        }
        String baseQuery = "";
        if (type == SORT_NONE) {
            baseQuery = SQL_LINKS_BY_TYPE_02;
        } else if (type == SORT_ASC) {
            baseQuery = SQL_LINKS_BY_TYPE_1;
        } else if (type == SORT_DESC) {
            baseQuery = SQL_LINKS_BY_TYPE_2;
        }
        StringBuilder query = new StringBuilder(baseQuery);
        query.append(keysClause);
        List<TrashItem> result = null;
        Cursor cursor = null;
        try {
            ensureDatabaseOpen();
            int levelId = LanguageUtil.getLanguageId(BoostApplication.getInstance());
            cursor = database.rawQuery(query.toString(), new String[]{String.valueOf(levelId)});
            result = TrashItem.fromCursor(cursor);
            if (levelId != LEVEL_PRIMARY) {
                result = filterLinksByLevel(levelId, result);
            }
            if (result != null && !result.isEmpty()) {
                for (int i = (result.size() - 1); i >= 0; i--) {
                    TrashItem link = result.get(i);
                    if (TextUtils.isEmpty(link.filePath)) {
                        result.remove(i);
                    }
                }
            }
        } catch (Exception e) {
            result = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Needs both lists non-null and a non-empty exclude list. The exclude clause becomes the notes
     * selection, and a StringSetPredicate over the same paths filters the items. Returns null when
     * neither query has rows. Otherwise the result holds decrypted notes in exclusions and
     * decrypted items in entries, and a list with no rows is left unset.
     */
    public ScanResult2 queryCombined(List<String> allowedPaths, List<String> excludePaths, int type) {
        if (excludePaths == null || allowedPaths == null) {
            return null;
        }
        String excludeClause = joinKeys(excludePaths);
        if (excludeClause == null) {
            return null;
        }
        String allowedClause = joinKeys(allowedPaths);
        Predicate2<TrashEntry> filter = new StringSetPredicate(excludePaths);
        if (TextUtils.isEmpty(allowedClause)) {
            return null;
        }
        List<TrashRecord> notes = queryNotes(allowedClause, excludeClause, type, false);
        List<TrashEntry> entries = queryItems(allowedClause, filter, type, false);
        ScanResult2 result = null;
        if (notes != null && !notes.isEmpty()) {
            result = new ScanResult2();
            for (TrashRecord note : notes) {
                note.packageName = ContentCipher.decrypt(note.packageName, ENCRYPTION_KEY);
            }
            result.exclusions = notes;
        }
        if (entries != null && !entries.isEmpty()) {
            if (result == null) {
                result = new ScanResult2();
            }
            for (TrashEntry entry : entries) {
                entry.md5 = ContentCipher.decrypt(entry.md5, ENCRYPTION_KEY);
            }
            result.entries = entries;
        }

        return result;
    }

    /**
     * The caller's SQL must take exactly one argument, the language id. Blank SQL or any failure
     * gives an empty list. Kept rows have their package name decrypted, and rows without one are
     * removed.
     */
    public List<TrashRecord> queryNotesBySql(String sql) {
        if (TextUtils.isEmpty(sql)) {
            return Collections.emptyList();
        }
        List<TrashRecord> result = null;
        Cursor cursor = null;
        try {
            ensureDatabaseOpen();
            int levelId = LanguageUtil.getLanguageId(BoostApplication.getInstance());
            cursor = database.rawQuery(sql, new String[]{String.valueOf(levelId)});
            result = TrashRecord.fromCursor(cursor);
            if (levelId != LEVEL_PRIMARY) {
                result = filterNotesByLevel(levelId, result);
            }
            if (result != null && !result.isEmpty()) {
                for (int i = (result.size() - 1); i >= 0; i--) {
                    TrashRecord note = result.get(i);
                    if (TextUtils.isEmpty(note.packageName)) {
                        result.remove(i);
                    } else {
                        note.packageName = ContentCipher.decrypt(note.packageName, ENCRYPTION_KEY);
                    }
                }
            }
        } catch (Exception e) {
            return Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Pages through table 5 using a resume value kept in BoostPrefs, which is bound as the second
     * argument. A page shorter than BATCH_SIZE resets the resume value to 0 so the next call
     * starts over. A full page stores its last row's totalSize, so ten rows ending at 42 store 42.
     * No rows or a failure returns null and leaves the preference as it was.
     */
    public List<CacheInfo> getPendingEntries() {
        Cursor cursor = null;
        try {
            ensureDatabaseOpen();
            String[] columns = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
            String selection = StringDecoder.decode("");
            String[] args = new String[]{StringDecoder.decode(""), String.valueOf(BoostPrefs.getLastOpen())};
            cursor = database.query(TABLE_NAMES[5], columns, selection, args, null, null, StringDecoder.decode(""), ORDER_BY_CLAUSE);
            if (cursor == null) {
                return null;
            }
            List<CacheInfo> infos = new ArrayList<>();
            while (cursor.moveToNext()) {
                CacheInfo info = new CacheInfo();
                info.totalSize = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                info.lastModified = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
                infos.add(info);
            }
            if (infos.size() <= 0) {
                return null;
            }
            if (infos.size() < BATCH_SIZE) {
                BoostPrefs.setLastOpen(0L);
            } else {
                CacheInfo lastOpen = infos.get(infos.size() - 1);
                BoostPrefs.setLastOpen(lastOpen.totalSize);
            }
            return infos;
        } catch (Exception e) {
            return null;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Reports the version stored in the database file, or DATABASE_VERSION if it cannot be opened.
     */
    public int getVersion() {
        try {
            ensureDatabaseOpen();
            return database.getVersion();
        } catch (Exception e) {
        }
        return DATABASE_VERSION;
    }

    /**
     * Same as queryNotesBySql for link rows, but failure returns null instead of an empty list,
     * and rows are not decrypted. Blank SQL still gives an empty list.
     */
    public List<TrashItem> queryLinksBySql(String sql) {
        if (TextUtils.isEmpty(sql)) {
            return Collections.emptyList();
        }
        List<TrashItem> result = null;
        Cursor cursor = null;
        try {
            ensureDatabaseOpen();
            int levelId = LanguageUtil.getLanguageId(BoostApplication.getInstance());
            cursor = database.rawQuery(sql, new String[]{String.valueOf(levelId)});
            result = TrashItem.fromCursor(cursor);
            if (levelId != LEVEL_PRIMARY) {
                result = filterLinksByLevel(levelId, result);
            }
            if (result != null && !result.isEmpty()) {
                for (int i = (result.size() - 1); i >= 0; i--) {
                    TrashItem link = result.get(i);
                    if (TextUtils.isEmpty(link.filePath)) {
                        result.remove(i);
                    }
                }
            }
        } catch (Exception e) {
            result = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Binds the single key, then decrypts md5 on every row. No filter is applied and rows with
     * empty md5 are not removed.
     */
    public List<TrashEntry> queryItemsByKey(String key) {
        List<TrashEntry> result = null;
        Cursor cursor = null;
        try {
            ensureDatabaseOpen();
            cursor = database.rawQuery(SQL_SELECT_ITEMS_BY_KEY, new String[]{key});
            result = TrashEntry.fromCursor(cursor, null);
            if (result != null) {
                for (TrashEntry entry : result) {
                    entry.md5 = ContentCipher.decrypt(entry.md5, ENCRYPTION_KEY);
                }
            }
        } catch (Exception e) {
            result = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * The caller's SQL is run with no bound arguments. Rows with empty md5 are removed and the
     * rest decrypted. Blank SQL or any failure gives an empty list.
     */
    public List<TrashEntry> queryItemsBySql(String sql, Predicate2<TrashEntry> filter) {
        if (TextUtils.isEmpty(sql)) {
            return Collections.emptyList();
        }
        List<TrashEntry> result = null;
        Cursor cursor = null;
        try {
            ensureDatabaseOpen();
            cursor = database.rawQuery(sql, null);
            if (filter == null) {
                result = TrashEntry.fromCursor(cursor, null);
            } else {
                result = TrashEntry.fromCursor(cursor, filter);
            }
            if (result != null && !result.isEmpty()) {
                for (int i = (result.size() - 1); i >= 0; i--) {
                    TrashEntry entry = result.get(i);
                    if (TextUtils.isEmpty(entry.md5)) {
                        result.remove(i);
                    } else {
                        entry.md5 = ContentCipher.decrypt(entry.md5, ENCRYPTION_KEY);
                    }
                }
            }
        } catch (Exception e) {
            result = Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Groups notes and items, fetched with no exclusion clause or predicate, under a label taken
     * from each decrypted name. Then every allowed path whose keyMap label has no group gets a
     * null value, so callers see each requested label, with null meaning no rows. keyMap must be
     * non-null. For example, path k mapped to label L with no rows yields {L: null}.
     */
    public Map<String, ScanResult2> queryGroupedByKeys(List<String> allowedPaths, int type, Map<String, String> keyMap) {
        if (allowedPaths == null) {
            return null;
        }
        String allowedClause = joinKeys(allowedPaths);
        if (TextUtils.isEmpty(allowedClause)) {
            return null;
        }
        List<TrashRecord> notes = queryNotes(allowedClause, null, type, true);
        List<TrashEntry> entries = queryItems(allowedClause, null, type, true);
        Map<String, ScanResult2> grouped = new HashMap<>();
        if (notes != null) {
            for (int i = 0; i < notes.size(); i++) {
                TrashRecord note = notes.get(i);
                note.packageName = ContentCipher.decrypt(note.packageName, ENCRYPTION_KEY);
                if (TextUtils.isEmpty(note.packageName))
                    continue;
                // The label is worked out from the decrypted text. When it starts with the prefix,
                // the first split piece is empty and the second is taken. The label is then given
                // a leading separator so notes, items and keyMap labels match.
                if (note.packageName.startsWith(StringDecoder.decode("")))
                    note.extra = note.packageName.split(StringDecoder.decode(""))[1];
                else
                    note.extra = note.packageName.split(StringDecoder.decode(""))[0];
                note.extra = KeyNormalizer.ensureLeadingSeparator(note.extra);
                ScanResult2 group = grouped.get(note.extra);
                if (group == null) {
                    group = new ScanResult2(new ArrayList<>(), new ArrayList<>());
                    grouped.put(note.extra, group);
                }
                group.exclusions.add(note);
            }
        }
        if (entries != null) {
            for (int i = 0; i < entries.size(); i++) {
                TrashEntry entry = entries.get(i);
                entry.md5 = ContentCipher.decrypt(entry.md5, ENCRYPTION_KEY);
                if (TextUtils.isEmpty(entry.md5))
                    continue;
                // Items use the same label rule as notes, so a note and an item from the same
                // package land in one ScanResult2.
                if (entry.md5.startsWith(StringDecoder.decode("")))
                    entry.label = entry.md5.split(StringDecoder.decode(""))[1];
                else
                    entry.label = entry.md5.split(StringDecoder.decode(""))[0];
                entry.label = KeyNormalizer.ensureLeadingSeparator(entry.label);
                ScanResult2 group = grouped.get(entry.label);
                if (group == null) {
                    group = new ScanResult2(new ArrayList<>(), new ArrayList<>());
                    grouped.put(entry.label, group);
                }
                group.entries.add(entry);
            }
        }
        for (String path : allowedPaths) {
            String label = KeyNormalizer.ensureLeadingSeparator(keyMap.get(path));
            if (label != null && grouped.get(label) == null) {
                grouped.put(label, null);
            }
        }
        return grouped;
    }

    /**
     * Reads only the key column of table 13 and skips empty values. An empty table gives an empty
     * list; a failure gives null.
     */
    public List<CacheInfo> getAllKeys() {
        Cursor cursor = null;
        try {
            ensureDatabaseOpen();
            String table = TABLE_NAMES[13];
            String[] columns = new String[]{StringDecoder.decode("")};
            cursor = database.query(table, columns, null, null, null, null, null);
            if (cursor == null) {
                return null;
            }
            List<CacheInfo> entries = new ArrayList<>();
            int pathIdx = cursor.getColumnIndex(StringDecoder.decode(""));
            while (cursor.moveToNext()) {
                CacheInfo entry = new CacheInfo();
                entry.path = cursor.getString(pathIdx);
                if (!TextUtils.isEmpty(entry.path)) {
                    entries.add(entry);
                }
            }
            return entries;
        } catch (Exception e) {
            return null;
        } finally {
            closeCursor(cursor);
        }
    }

    /**
     * Returns null when the tag query failed or found no rows; otherwise the names are decrypted
     * in table order.
     */
    public String[] getTagStrings() {
        List<TagRecord> tags = queryTags();
        if (tags == null) {
            return null;
        }
        int size = tags.size();
        if (size < LEVEL_PRIMARY) {
            return null;
        }
        String[] result = new String[tags.size()];
        for (int i = 0; i < size; i++) {
            result[i] = ContentCipher.decrypt(tags.get(i).name, ENCRYPTION_KEY);
        }
        return result;
    }

    /**
     * Wraps each decrypted tag name in a CacheInfo path, and returns null exactly when
     * getTagStrings does.
     */
    public List<CacheInfo> getTagEntries() {
        List<CacheInfo> entries = null;
        String[] paths = getTagStrings();
        if (paths != null) {
            entries = new ArrayList<>();
            for (String path : paths) {
                CacheInfo info = new CacheInfo();
                info.path = path;
                entries.add(info);
            }
        }
        return entries;
    }

}
