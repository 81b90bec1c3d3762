package app.booster.core;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class EntryDaoImpl implements EntryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CacheEntry> __insertionAdapterOfCacheEntry;

  private final EntityDeletionOrUpdateAdapter<CacheEntry> __deletionAdapterOfCacheEntry;

  public EntryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheEntry = new EntityInsertionAdapter<CacheEntry>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheEntry value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTags() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTags());
        }
        stmt.bindLong(3, value.getSize());
        stmt.bindLong(4, value.getCount());
        stmt.bindLong(5, value.getFirstAccess());
        stmt.bindLong(6, value.getLastAccess());
        stmt.bindLong(7, value.getModifyDate());
        stmt.bindLong(8, value.getCreatedDate());
        if (value.getFullPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFullPath());
        }
        stmt.bindLong(10, value.getWebCover());
        stmt.bindLong(11, value.getSplitCover());
      }
    };
    this.__deletionAdapterOfCacheEntry = new EntityDeletionOrUpdateAdapter<CacheEntry>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheEntry value) {
        if (value.getKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getKey());
        }
        if (value.getTags() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTags());
        }
        stmt.bindLong(3, value.getSize());
        stmt.bindLong(4, value.getCount());
        stmt.bindLong(5, value.getFirstAccess());
        stmt.bindLong(6, value.getLastAccess());
        stmt.bindLong(7, value.getModifyDate());
        stmt.bindLong(8, value.getCreatedDate());
        if (value.getFullPath() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFullPath());
        }
        stmt.bindLong(10, value.getWebCover());
        stmt.bindLong(11, value.getSplitCover());
        if (value.getKey() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getKey());
        }
      }
    };
  }

  @Override
  public void insert(CacheEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheEntry.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CacheEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCacheEntry.handle(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<CacheEntry> entries) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCacheEntry.handleMultiple(entries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CacheEntry findFirstByKey(final String key) {
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfFirstAccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfLastAccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfWebCover = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfSplitCover = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final CacheEntry _result;
        if(_cursor.moveToFirst()) {
          _result = new CacheEntry();
          _result.setKey(_cursor.getString(_cursorIndexOfKey));
          _result.setTags(_cursor.getString(_cursorIndexOfTags));
          _result.setSize(_cursor.getInt(_cursorIndexOfSize));
          _result.setCount(_cursor.getInt(_cursorIndexOfCount));
          _result.setFirstAccess(_cursor.getLong(_cursorIndexOfFirstAccess));
          _result.setLastAccess(_cursor.getLong(_cursorIndexOfLastAccess));
          _result.setModifyDate(_cursor.getLong(_cursorIndexOfModifyDate));
          _result.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
          _result.setFullPath(_cursor.getString(_cursorIndexOfFullPath));
          _result.setWebCover(_cursor.getInt(_cursorIndexOfWebCover));
          _result.setSplitCover(_cursor.getInt(_cursorIndexOfSplitCover));
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CacheEntry findFirstByTag(final String tag) {
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tag);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfFirstAccess = CursorUtil
            .getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfLastAccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfWebCover = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfSplitCover = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final CacheEntry _result;
        if(_cursor.moveToFirst()) {
          _result = new CacheEntry();
          _result.setKey(_cursor.getString(_cursorIndexOfKey));
          _result.setTags(_cursor.getString(_cursorIndexOfTag));
          _result.setSize(_cursor.getInt(_cursorIndexOfSize));
          _result.setCount(_cursor.getInt(_cursorIndexOfCount));
          _result.setFirstAccess(_cursor.getLong(_cursorIndexOfFirstAccess));
          _result.setLastAccess(_cursor.getLong(_cursorIndexOfLastAccess));
          _result.setModifyDate(_cursor.getLong(_cursorIndexOfModifyDate));
          _result.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
          _result.setFullPath(_cursor.getString(_cursorIndexOfFullPath));
          _result.setWebCover(_cursor.getInt(_cursorIndexOfWebCover));
          _result.setSplitCover(_cursor.getInt(_cursorIndexOfSplitCover));
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CacheEntry findFirstByPath(final String path) {
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (path == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, path);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfFirstAccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfLastAccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfWebCover = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfSplitCover = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final CacheEntry _result;
        if(_cursor.moveToFirst()) {
          _result = new CacheEntry();
          _result.setKey(_cursor.getString(_cursorIndexOfKey));
          _result.setTags(_cursor.getString(_cursorIndexOfTag));
          _result.setSize(_cursor.getInt(_cursorIndexOfSize));
          _result.setCount(_cursor.getInt(_cursorIndexOfCount));
          _result.setFirstAccess(_cursor.getLong(_cursorIndexOfFirstAccess));
          _result.setLastAccess(_cursor.getLong(_cursorIndexOfLastAccess));
          _result.setModifyDate(_cursor.getLong(_cursorIndexOfModifyDate));
          _result.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
          _result.setFullPath(_cursor.getString(_cursorIndexOfFullPath));
          _result.setWebCover(_cursor.getInt(_cursorIndexOfWebCover));
          _result.setSplitCover(_cursor.getInt(_cursorIndexOfSplitCover));
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CacheEntry> getAll() {
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfFirstAccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfLastAccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfWebCover = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfSplitCover = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final List<CacheEntry> _result = new ArrayList<CacheEntry>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CacheEntry _item;
          _item = new CacheEntry();
          _item.setKey(_cursor.getString(_cursorIndexOfKey));
          _item.setTags(_cursor.getString(_cursorIndexOfTags));
          _item.setSize(_cursor.getInt(_cursorIndexOfSize));
          _item.setCount(_cursor.getInt(_cursorIndexOfCount));
          _item.setFirstAccess(_cursor.getLong(_cursorIndexOfFirstAccess));
          _item.setLastAccess(_cursor.getLong(_cursorIndexOfLastAccess));
          _item.setModifyDate(_cursor.getLong(_cursorIndexOfModifyDate));
          _item.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
          _item.setFullPath(_cursor.getString(_cursorIndexOfFullPath));
          _item.setWebCover(_cursor.getInt(_cursorIndexOfWebCover));
          _item.setSplitCover(_cursor.getInt(_cursorIndexOfSplitCover));
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CacheEntry> findLatest(final int days) {
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, days);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfFirstAccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfLastAccess = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfModifyDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfWebCover = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final int _cursorIndexOfSplitCover = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
        final List<CacheEntry> _result = new ArrayList<CacheEntry>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final CacheEntry _item;
          _item = new CacheEntry();
          _item.setKey(_cursor.getString(_cursorIndexOfKey));
          _item.setTags(_cursor.getString(_cursorIndexOfTags));
          _item.setSize(_cursor.getInt(_cursorIndexOfSize));
          _item.setCount(_cursor.getInt(_cursorIndexOfCount));
          _item.setFirstAccess(_cursor.getLong(_cursorIndexOfFirstAccess));
          _item.setLastAccess(_cursor.getLong(_cursorIndexOfLastAccess));
          _item.setModifyDate(_cursor.getLong(_cursorIndexOfModifyDate));
          _item.setCreatedDate(_cursor.getLong(_cursorIndexOfCreatedDate));
          _item.setFullPath(_cursor.getString(_cursorIndexOfFullPath));
          _item.setWebCover(_cursor.getInt(_cursorIndexOfWebCover));
          _item.setSplitCover(_cursor.getInt(_cursorIndexOfSplitCover));
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
