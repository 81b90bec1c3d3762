package app.booster.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;



import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

public final class AppInfoUtils {

	private static final String LOG_TAG = StringDecoder.decode("");

	public static final int STATE_OFF = 0;

	public static final int STATE_ON = 1;

	public static final Long minElapsed = 0L;

	public static final TimeZone timeZone = TimeZone.getTimeZone(StringDecoder.decode(""));

	public static final Long maxElapsed = AppInfoUtils.minElapsed;

	public static long toSeconds(long timeMillis) {
		return timeMillis / 1000L;
	}

	public static String getDefaultValue() {
		return "";
	}

	public static String getChannelName(Context context) {
		final String channel = ChannelConfig.getChannel(context);
		return channel;
	}

	public static byte[] gzipToBytes(String str) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzip, StringDecoder.decode("")));
		writer.write(str);
		writer.flush();
		writer.close();
		gzip.finish();
		return out.toByteArray();
	}

	public static long toEpochDay(long timeMillis) {
		return (timeMillis + timeZone.getOffset(timeMillis)) / 86400000L;
	}

	public static String readAssetLine(Context context) {
		String line = null;
		BufferedReader reader = null;
		try {
			InputStreamReader streamReader = new InputStreamReader(context.getResources().getAssets().open(StringDecoder.decode("")));
			reader = new BufferedReader(streamReader);
			line = reader.readLine();
			if (line != null) {
				line = line.trim();
			}
			if (line == null || line.length() == 0) {
				line = null;
			}
		} catch (Throwable throwable) {
			if (AppUtils.DEBUG) {
				Log.e(LOG_TAG, StringDecoder.decode(""), throwable);
			}
		} finally {
			IoUtil.closeQuietly(reader);
		}
		return line;
	}

	public static String compressToString(String str) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GZIPOutputStream gzip = new GZIPOutputStream(out);
		BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzip, StringDecoder.decode("")));
		writer.write(str);
		writer.flush();
		writer.close();
		gzip.finish();
		return out.toString(StringDecoder.decode(""));
	}

	public static String getMetaDataString(Context context) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString(StringDecoder.decode(""));
		} catch (Throwable throwable) {
			if (AppUtils.DEBUG) {
				Log.e(LOG_TAG, StringDecoder.decode(""), throwable);
			}
			return null;
		}
	}

	private static String readFileText(String path) {
		String result = "";
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader(new File(path)));
			StringBuilder builder = new StringBuilder();
			String line;
			while ((line = reader.readLine()) != null) {
				builder.append(line);
				builder.append("\n");
			}
			result = builder.toString();

		} catch (FileNotFoundException fileNotFoundException) {
			if (AppUtils.DEBUG) {
				Log.w(LOG_TAG, path +StringDecoder.decode(""));
			}
		} catch (IOException e) {
			if (AppUtils.DEBUG) {
				Log.e(LOG_TAG, StringDecoder.decode(""), e);
			}
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					if (AppUtils.DEBUG) {
						Log.e(LOG_TAG, StringDecoder.decode(""), e);
					}
				}
			}
		}
		return result;
	}

	public static String getChannelId(Context context) {
		final String channel = ChannelConfig.getChannel(context);
		return channel;
	}

	public static boolean isTimeoutReached(Context context) {
		boolean available = AppUtils.isNetworkAvailable(context);
		if (!available) {
			if (AppUtils.sReportFlag) {
				Log.i(LOG_TAG, StringDecoder.decode(""));
			}
			return false;
		}
		if (AppUtils.isNetworkType(context, 0)) {
			Long timestamp = AppUtils.getLongPref(context, StringDecoder.decode(""));
			boolean timeout = System.currentTimeMillis() - timestamp > maxElapsed;
			if (!timeout && AppUtils.sReportFlag) {
				Log.i(LOG_TAG, StringDecoder.decode("") + timestamp);
			}
			return timeout;
		} else {
			Long timestamp = AppUtils.getLongPref(context, StringDecoder.decode(""));
			boolean timeout = System.currentTimeMillis() - timestamp > minElapsed;
			if (!timeout && AppUtils.sReportFlag) {
				Log.i(LOG_TAG, StringDecoder.decode("") + timestamp);
			}
			return timeout;
		}
	}

	public static void updateTimestamp(Context context) {
		if (AppUtils.isNetworkType(context, 0)) {
			AppUtils.saveTimestamp(context, StringDecoder.decode(""));
		} else {
			AppUtils.saveTimestamp(context, StringDecoder.decode(""));
		}
	}

	public static boolean isRecentlyUpdated(Context context) {
		long now = System.currentTimeMillis();
		long saved = AppUtils.getStoredTime(context);
		if (now < saved) {
			return false;
		}
		return now - saved < 5 * 60 * 1000L;
	}

	public static void clearState(Context context) {
		AppUtils.saveTimestampDefault(context);
	}
}
