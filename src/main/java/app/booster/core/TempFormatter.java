package app.booster.core;

import android.content.Context;

import java.util.Locale;

/** Formats a Celsius temperature in the unit the user chose (Celsius or Fahrenheit). */
public class TempFormatter {

    /** The number only, one decimal, with a dot so it parses back. */
    public static String formatTemperature(Context context, double celsius) {
        double value = AppPrefs3.isCelsius() ? celsius : celsius * 9.0 / 5.0 + 32.0;
        return String.format(Locale.US, "%.1f", value);
    }

    public static String getTemperatureUnit(Context context) {
        return AppPrefs3.isCelsius() ? "\u2103" : "\u2109";
    }
}
