package app.booster.core;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class CommonUtils {

  public static String toHexString(byte[] b) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < b.length; ++i) {
      int i2 = b[i] & 0xFF;
      if (i2 < 0x10) {
        sb.append(StringDecoder.decode("") + Integer.toHexString(i2));
      } else if (i2 >= 0x10) {
        sb.append(Integer.toHexString(i2));
      }
    }
    return sb.toString();
  }

  private static String bytesToHex(byte[] bytes) {
    StringBuilder sb = new StringBuilder();
    for (byte b : bytes) {
      String hex = Integer.toHexString(b & 0xFF);
      if (hex.length() == 1) {
        sb.append('0');
      }
      sb.append(hex);
    }
    return sb.toString();
  }

  public static void closeQuietly(Closeable io) {
    try {
      if (io != null) {
        io.close();
      }
    } catch (IOException ignored) {
    }
  }

  // Runs the task once, right before the view is next drawn
  public static void runOnPreDraw(View view, Runnable runnable) {
    if (view == null || runnable == null) {
      return;
    }
    view.getViewTreeObserver().addOnPreDrawListener(
        new ViewTreeObserver.OnPreDrawListener( ) {
          @Override
          public boolean onPreDraw() {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            runnable.run();
            return false;
          }
        }
    );
  }

  public static void ensureDirectory(String dir) {
    File dirFile = new File(dir);
    if (dirFile.exists() && !dirFile.isDirectory()) {
      dirFile.delete();
    }
    if (!dirFile.exists()) {
      dirFile.mkdirs();
    }
  }

  private static String digestWith(String algorithm, byte[] payload) {
    try {
      MessageDigest digest = MessageDigest.getInstance(algorithm);
      digest.reset();
      digest.update(payload);
      return toHexString(digest.digest());
    } catch (NoSuchAlgorithmException e) {
      return String.valueOf(payload.hashCode());
    }
  }

  public static String getCheckerTag() {
    char[] buffer = new char[]{'c', 'h', 'e', 'c', 'k', 'e', 'r'};
    StringBuilder builder = new StringBuilder();
    for (char value : buffer) {
      builder.append(value);
    }
    return builder.toString();
  }

  public static String hashText(String text) {
    return digestWith(StringDecoder.decode(""), text.getBytes());
  }

  public static String hashTextAlt(String text) {
    return digestWith(StringDecoder.decode(""), text.getBytes());
  }


  public static String digestHex(String msg) {
    try {
      MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
      digest.update(msg.getBytes());
      byte[] m = digest.digest();
      return bytesToHex(m);
    } catch (NoSuchAlgorithmException e) {
      return String.valueOf(msg.hashCode());
    }
  }

  public static boolean isEmptyValue(Object value) {
    if (value == null) {
      return true;
    } else if (value instanceof String) {
      return "".equals((String) value);
    } else {
      return value instanceof List && ((List) value).isEmpty();
    }
  }

  private static void killProcess(ActivityManager am, String processName) {
    am.killBackgroundProcesses(processName);
  }

  public static void killBackgroundApp(Context context, String processName) {
    ActivityManager am = (ActivityManager)
        context.getSystemService(StringDecoder.decode(""));
    killProcess(am, processName);
  }
}
