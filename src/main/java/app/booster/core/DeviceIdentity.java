package app.booster.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.UUID;

public class DeviceIdentity {
  public static String deviceId;

  public static String hashId(String original) {
    try {
      MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
      digest.update(original.getBytes(Charset.forName(StringDecoder.decode(""))));
      byte[] hash = digest.digest();
      // Use NO_WRAP to ensure pure base64 encoding without newlines
      return Base64.encodeToString(hash, Base64.NO_WRAP);
    } catch (Throwable e) {
      // Fall back to at most the first 24 characters of the input
      return original.length() >= 24 ? original.substring(0, 24) : original;
    }
  }

  public static void loadDeviceId(Context context) {
    final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    String id =sharedPreferences.getString(StringDecoder.decode(""), "");

    if (TextUtils.isEmpty(id)) {
      // Generate new device ID using UUID and hash it
      String uuid = UUID.randomUUID().toString();
      id = hashId(uuid);
      sharedPreferences.edit().putString(StringDecoder.decode(""), id).apply();
    }

    deviceId = id;
  }

  public static String getDeviceId(Context context) {
    if (TextUtils.isEmpty(deviceId)) {
      loadDeviceId(context);
    }
    return deviceId;
  }
}
