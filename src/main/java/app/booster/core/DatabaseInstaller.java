package app.booster.core;

import android.content.Context;
import android.util.Log;

import com.app.booster.app.BoostApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * DB安装器
 */
public class DatabaseInstaller {

	public static final String ASSET_NAME = StringDecoder.decode("");
	/** version key */
	private static final String VERSION_KEY = StringDecoder.decode("");
	/** db version */
	private static final int DB_VERSION = 12;

	public static void install() {
		Context mContext = BoostApplication.getInstance();
		if (PrefsHelper.getInt(BoostApplication.getInstance(), VERSION_KEY, -1) == DB_VERSION) {
			return;
		}

		File dbFile = mContext.getDatabasePath(StringDecoder.decode(""));
		File parentFile = dbFile.getParentFile();
		if (!parentFile.exists()) {
			parentFile.mkdirs();
		}

		File tmpFile = null;
		InputStream inputStream = null;
		OutputStream outputStream = null;
		try {
			tmpFile = File.createTempFile(StringDecoder.decode(""), null, parentFile);
			inputStream = mContext.getAssets().open(StringDecoder.decode(""));
			outputStream = new FileOutputStream(tmpFile);
			byte[] buf = new byte[1024];
			int len = 0;
			while ((len = inputStream.read(buf)) > 0) {
				outputStream.write(buf, 0, len);
			}
			outputStream.flush();

			if (dbFile.isDirectory()) {
				FileUtils2.deleteAll(dbFile);
			} else if (dbFile.exists()) {
				dbFile.delete();
			}

			// 重命名
			if (!tmpFile.renameTo(dbFile)) {
				throw new RuntimeException(StringDecoder.decode(""));
			}
			// 更新數據庫版本號
			PrefsHelper.putInt(mContext, VERSION_KEY, DB_VERSION);
		} catch (Exception e) {
			Log.e("DatabaseInstaller", "database install failed", e);
		} finally {
			CommonUtils.closeQuietly(inputStream);
			CommonUtils.closeQuietly(outputStream);
			if (null != tmpFile && tmpFile.exists()) {
				tmpFile.delete();
			}
		}
	}
}
