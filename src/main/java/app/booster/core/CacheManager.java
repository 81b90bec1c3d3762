package app.booster.core;

import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Resolves cache directories and moves old files out of the external
 * storage root directory.
 */
public class CacheManager {
	
	private static final File filesDir = CoreConfig.getContext().getFilesDir();
	
	private static final File externalStorage = Environment.getExternalStorageDirectory();

	private static final File appCacheRoot;
	private static final File appTempRoot;

	private static boolean ready;

	static {
		final String root = AppInfo2.getHashedPackageName();
		appCacheRoot = new File(externalStorage, root);

		final String temp = AppInfo2.getFixedTag();
		appTempRoot = new File(appCacheRoot, temp);

		ready = true;
	}

	public static void init() {
		checkPermissions();

		if (ready) {
			ThreadUtils2.postToWorker(new Runnable() {
				@Override
				public void run() {
					boolean ensure = isReady();
					prepare(false, ensure);
				}
			});
		}
	}

	public static void prepare(boolean internal, boolean ensure) {
		ensureDirs(internal, ensure);
	}

	public static File getCacheDir(String sub) {
		return getNamedDir(false, sub);
	}

	public static File getTempDir(String sub) {
		return getDirInternal(StringDecoder.decode(""), sub, true);
	}

	public static File getTypedDir(boolean internal, String sub) {
		return getDirInternal(StringDecoder.decode(""), sub, internal);
	}

	public static File getNamedDir(boolean internal, String sub) {
		return getDirInternal(StringDecoder.decode(""), sub, internal);
	}

	private static File getDirInternal(String base, String sub, boolean internal) {
		return resolveDir(base, sub, internal, ready);
	}

	private static File resolveDir(String base, String sub, boolean internal, boolean ensure) {
		ensureDirs(internal, ensure);
		return IoUtil.getDir(base, sub, internal);
	}

	private static synchronized void ensureDirs(boolean internal, boolean ensure) {
		if (AppConfig.DEBUG_ENABLED) {
			AppLogger.debug(StringDecoder.decode("") + Thread.currentThread().getName() + StringDecoder.decode(""));
		}

		if (ThreadUtils2.isMainThread() || !ensure) return;

		if (!internal) {
			final File temp = appTempRoot;
			
			migrate(temp, StringDecoder.decode(""));
			migrate(temp, StringDecoder.decode(""));

			if (FileMover.isEmptyDir(appCacheRoot)) {
				FileMover.delete(appCacheRoot);
			}
		}
		
		checkPermissions();
	}

	private static boolean migrate(File temp, String dirname) {
		File dir = new File(temp, dirname);
		File src = new File(dir, AppInfo2.getPackageTag());
		boolean exists = src.exists();
		if (!exists) {
			if (AppConfig.DEBUG_ENABLED) {
				AppLogger.debug(StringDecoder.decode("") + src.getAbsolutePath());
			}

			return false;
		}

		try {
			if (AppConfig.DEBUG_ENABLED) AppLogger.debug(StringDecoder.decode("") + src.getAbsolutePath());

			File dest = IoUtil.resolveDir(dirname, null, false, false);
			if (!dest.exists()) {
				if (AppConfig.DEBUG_ENABLED) AppLogger.debug(StringDecoder.decode(""));
				FileMover.copy(src, dest, false);
			}

			FileMover.delete(src);

			if (AppConfig.DEBUG_ENABLED) AppLogger.debug(StringDecoder.decode("") + dest.getAbsolutePath());

			boolean empty = FileMover.isEmptyDir(dir);
			if (empty) {
				FileMover.delete(dir);
			}
		} catch (IOException ex) {
			if (AppConfig.DEBUG_ENABLED) AppLogger.error(StringDecoder.decode(""), ex);
		}
		exists = true;
		return exists;
	}

	public static boolean isReady() {
		return ready;
	}

	private static synchronized void checkPermissions() {
		boolean ready;

		int result = CoreConfig.getContext()
				.checkCallingOrSelfPermission(StringDecoder.decode(""));
		if (result == PackageManager.PERMISSION_GRANTED) {
			result = CoreConfig.getContext()
					.checkCallingOrSelfPermission(StringDecoder.decode(""));
			if (result == PackageManager.PERMISSION_GRANTED) {
				File temp = appTempRoot;
				File file = new File(temp, StringDecoder.decode(""));
				ready = file.exists();
				if (!ready) {
					File dir = new File(temp, StringDecoder.decode(""));
					ready = dir.exists();
				}
			} else {
				ready = false;
			}
		} else {
			ready = false;
		}
		
		CacheManager.ready = ready;
	}
	
	
}
