package app.booster.core;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.Map;
import java.util.HashMap;

/**
 * 加密DB
 */
public abstract class EncryptedDatabase {

	public static final int MODE_CREATE = 0;
	public static final int MODE_OPEN_EXISTING = 1;
	public static final int MODE_RESERVED = 2;

	public static final String SUFFIX = StringDecoder.decode("");
	public static final int FLAG_NONE = 0;

	public static final Map<String, EncryptedDatabase> OPEN_CACHE = new HashMap<>();

	public static EncryptedDatabase open(Context context, String dbName, char[] key) {
		return openWithMode(context, dbName, key, MODE_CREATE);
	}

	public static EncryptedDatabase openWithMode(Context context, String dbName, char[] key, int mode) {
		if (context == null || TextUtils.isEmpty(dbName) || key == null || key.length == 0) {
			return null;
		}
		if (mode != MODE_CREATE && mode != MODE_OPEN_EXISTING) {
			throw new RuntimeException(StringDecoder.decode("")+mode);
		}
		final String suffix = SUFFIX;
		if (mode == MODE_OPEN_EXISTING) {
			File dbFile = context.getDatabasePath(dbName + suffix);
			if (!dbFile.exists() || !dbFile.isFile()) {
				return null;
			}
		}
		EncryptedDatabase ise;
		synchronized (OPEN_CACHE) {
			ise = OPEN_CACHE.get(dbName + suffix);
			if (ise == null || ise.isClosed()) {
				ise = new EncryptedDatabase2(context, dbName + suffix, key, mode);
				// cache
				OPEN_CACHE.put(dbName + suffix, ise);
			} else {
				if (ise instanceof EncryptedDatabase2 && !((EncryptedDatabase2) ise).matchesPassword(key)) {
					throw new RuntimeException(StringDecoder.decode(""));
				}
			}
		}
		return ise;
	}

	public abstract PreferenceStore prepare(String namespace);

	public abstract void close();

	public abstract void reset();

	public abstract boolean isClosed();

	public abstract void sync();
}
