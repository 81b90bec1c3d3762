package app.booster.core;

import android.annotation.SuppressLint;
import android.net.TrafficStats;
import android.os.Build;

public class TrafficStatsTagger {
  public static final int TAG_ROOT = 0x1_0000;

  public static final int TAG_ROOT_ALT = TAG_ROOT + 1;

  public static final int TAG_SYNC = 0x1_1000;

  public static final int TAG_SYNC_START = TAG_SYNC + 1;

  public static final int TAG_SYNC_END = TAG_SYNC + 2;

  public static final int TAG_SYNC_ERROR = TAG_SYNC + 3;

  public static final int TAG_DOWNLOAD = 0x1_2000;

  public static final int TAG_DOWNLOAD_START = TAG_DOWNLOAD + 1;

  public static final int TAG_DOWNLOAD_END = TAG_DOWNLOAD + 2;

  public static final int TAG_UPLOAD = 0x1_3000;

  public static final int TAG_UPLOAD_START = TAG_UPLOAD + 1;

  public static final int TAG_UPLOAD_END = TAG_UPLOAD + 2;

  public static final int TAG_UPLOAD_ERROR = TAG_UPLOAD + 3;

  public static final int TAG_PING = TAG_UPLOAD + 4;

  public static final int TAG_PING_END = TAG_PING + 1;

  public static final int TAG_IMAGE = 0x1_5000;

  private static final String logTag = StringDecoder.decode("");

  private static final boolean debugEnabled = AppConfig.isTestMode;

  public static boolean tagEnabled;

  static {
    tagEnabled = AppConfig.showAds;
  }

  @SuppressLint("NewApi")
  public static void clearTag() {
    if (tagEnabled) {
      if (Build.VERSION.SDK_INT >= 14) {
        TrafficStats.clearThreadStatsTag();
      }
    }
  }

  @SuppressLint("NewApi")
  public static void applyThreadTag(int tag) {
    if (tagEnabled) {
      if (Build.VERSION.SDK_INT >= 14) {
        if (debugEnabled) {
          AppLogger.debug(StringDecoder.decode("") + Integer.toHexString(tag) + StringDecoder.decode("") + Thread.currentThread().getName());
          int currentTag = TrafficStats.getThreadStatsTag();
          if (currentTag != 0 && currentTag != -1){
            AppLogger.error(StringDecoder.decode("")+Integer.toHexString(currentTag));
            Thread.dumpStack();
          }
        }

        TrafficStats.setThreadStatsTag(tag);
      }
    }
  }
}
