package app.booster.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteClosable;
import android.os.ParcelFileDescriptor;
import android.os.StatFs;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class IoUtil {

	private static File externalCacheDir;
	private static File internalCacheDir;
	
	private static final String subDirName = StringDecoder.decode("");

	private static boolean initialized = false;
	
	public static void init(Context context) {
		if (initialized) return;
		externalCacheDir = context.getExternalCacheDir();
		internalCacheDir = context.getCacheDir();
		initialized = true;
	}

	public static File getDir(String name, String sub, boolean internal) {
		return resolveDir(name, sub, internal, true);
	}
	
	public static File resolveDir(String name, String sub, boolean internal, boolean create) {
		File file = new File(internal ? internalCacheDir : externalCacheDir, name);
		file = new File(file, subDirName);
		if (sub != null) {
			sub = sub.trim();
			if (sub.length() > 0) {
				file = new File(file, sub);
			}
		}
		if (create) mkdirs(file.getPath());
		return file;
	}
	
	public static File getCacheDir(String sub) {
		return getNamedDir(false, sub);
	}
	
	public static File getExtraDir(String sub) {
		return getDir(StringDecoder.decode(""), sub, true);
	}

	public static File getTypedDir(boolean internal, String sub) {
		return getDir(StringDecoder.decode(""), sub, internal);
	}

	public static File getNamedDir(boolean internal, String sub) {
		return getDir(StringDecoder.decode(""), sub, internal);
	}

	public static boolean mkdirs(String path) {
		return ensureDir(new File(path));
	}
	
	/********************************************************************/
	/************************ Utility Methods ***************************/
	/********************************************************************/

	public static byte[] readAll(InputStream inputStream) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(1024);

		int len = 1024;
		byte[] temp = new byte[1024];
		while ((len = inputStream.read(temp, 0, 1024)) != -1) {
			buffer.write(temp, 0, len);
		}

		return buffer.toByteArray();
	}

	public static void closeQuietly(ServerSocket s) {
		if (s != null) {
			try {
				s.close();
			} catch (Throwable e) {
				if (AppConfig.DEBUG_ENABLED) e.printStackTrace();
			}
		}
	}

	public static void closeQuietly(Socket s) {
		if (s != null) {
			try {
				s.close();
			} catch (Throwable e) {
				if (AppConfig.DEBUG_ENABLED) e.printStackTrace();
			}
		}
	}

	public static void closeQuietly(Cursor cursor) {
		if (cursor != null) {
			try {
				cursor.close();
			} catch (Throwable e) {
				if (AppConfig.DEBUG_ENABLED) e.printStackTrace();
			}
		}
	}

	public static void closeQuietly(SQLiteClosable db) {
		if (db != null) {
			try {
				db.close();
			} catch (Throwable e) {
				if (AppConfig.DEBUG_ENABLED) e.printStackTrace();
			}
		}
	}

	public static void closeQuietly(ParcelFileDescriptor parcelFileDescriptor) {
		if (parcelFileDescriptor != null) {
			try {
				parcelFileDescriptor.close();
			} catch (Throwable e) {
				if (AppConfig.DEBUG_ENABLED) e.printStackTrace();
			}
		}
	}

	public static void closeQuietly(Closeable obj) {
		if (obj != null) {
			try {
				obj.close();
			} catch (IOException ex) {}
		}
	}
	
	public static boolean ensureDir(File path) {
		if (path.exists() && !path.isDirectory()) path.delete();
		if (!path.exists()) {
			return path.mkdirs();
		}
		return true;
	}
	
	public static long getAvailableSize(File path) {
		StatFs stat = new StatFs(path.getPath());
		long bCnt = stat.getAvailableBlocks();
		return stat.getBlockSize() * bCnt;
	}
	
}
