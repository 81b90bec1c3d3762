package app.booster.core;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class FormatUtils {

  public static String formatRate(long data, long time, String rate_sign) {
    if (data <= 0 || time <= 0 || TextUtils.isEmpty(rate_sign)) {
      return StringDecoder.decode("");
    } else {
      long result = 0;
      if (StringDecoder.decode("").equals(rate_sign)) {
        result = (data * 1024 * 1024 * 1024) / time;
      } else if (StringDecoder.decode("").equals(rate_sign)) {
        result = (data * 1024 * 1024) / time;
      }
      if (result == 0) {
        result = 1;
      }
      // Result is in seconds; larger values are shown in hours or minutes
      if (result > 3600) {
        return formatInt((int) (result / 60 / 60)) + StringDecoder.decode("");
      } else if (result > 60) {
        return formatInt((int) (result / 60)) + StringDecoder.decode("");
      } else {
        DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getNumberInstance(Locale.getDefault());
        decimalFormat.applyPattern(StringDecoder.decode(""));
        return decimalFormat.format(result) + StringDecoder.decode("");
      }
    }
  }

  public static String formatMegabits(long data) {
    float mb = data * 8;
    String unit = StringDecoder.decode("");
    DecimalFormat fmt = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());
    if (mb < (float) (1024 * 1024)) {
      fmt.applyPattern(StringDecoder.decode(""));
      return fmt.format(1) + unit;
    } else {
      fmt.applyPattern(StringDecoder.decode(""));
      return fmt.format(mb / 1024.0f / 1024.0f) + unit;
    }
  }

  public static String formatInt(int value) {
    DecimalFormat intFmt = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());
    intFmt.applyPattern(StringDecoder.decode(""));
    return intFmt.format(value);
  }
}
