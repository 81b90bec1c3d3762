package app.booster.core;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class Stats implements Serializable {
  private static Stats instance;

  public boolean testMode = false;

  public long weeklyInterval = 8 * 60 * 60 * 1000L;

  public long dailyInterval = 8 * 60 * 60 * 1000L;

  public long hourlyInterval = 1 * 60 * 60 * 1000L;

  public long fallbackInterval = 8 * 60 * 60 * 1000L;

  public long reportInterval = AppConfig.isTestMode ? 60 * 1000L : 12 * 60 * 60 * 1000L;

  public long cooldownInterval = 30 * 60 * 1000L;

  private static String readAssetText(Context ctx, String name) {
    InputStream is = null;
    try {
      is = ctx.getAssets().open(name);
      return readStream(is);
    } catch (IOException err) {
    } finally {
      AppInfo2.closeQuietly(is);
    }
    return null;
  }

  private static String readStream(InputStream is) {
    ByteArrayOutputStream bos = null;
    try {
      bos = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      int count;
      while ((count = is.read(buf)) != -1) {
        bos.write(buf, 0, count);
      }
      return bos.toString();
    } catch (Exception err) {
    } finally {
      AppInfo2.closeQuietly(bos);
    }
    return null;
  }

  public static synchronized void setInstance(Stats config) {
    if (config != null) {
      instance = config;
    }
  }

  public static synchronized Stats getInstance() {
    if (instance == null) {
      instance = loadConfig();
    }
    return instance;
  }

  public static Stats loadConfig() {
    String configText = ScanPrefs.getToken();
    if (TextUtils.isEmpty(configText)) {
      Context appContext = AppContextHolder.getContext();
      configText = readAssetText(appContext, StringDecoder.decode(""));
      if (TextUtils.isEmpty(configText)) return null;
    }
    return ConfigParser2.parseStats(configText);
  }

  public long getRefreshInterval() {
    if (testMode) return 3 * 60 * 1000L;
    if (NetworkMonitor.isWifiConnected()) return hourlyInterval;
    if (NetworkMonitor.isMobileSlowConnection()) return weeklyInterval;
    if (NetworkMonitor.isMobileFastConnection()) return dailyInterval;
    return fallbackInterval;
  }

  public long getCooldownInterval() {
    return cooldownInterval;
  }

  public long getReportInterval() {
    return reportInterval;
  }
}
