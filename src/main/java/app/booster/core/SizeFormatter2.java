/*
 * Turns byte counts into short text with one decimal and a binary unit, and pulls integers out of
 * text. formatSize and format both build their text from splitSize, and extractInt hands the digit
 * run it finds to toInt.
 */
package app.booster.core;

import android.util.Pair;

import java.util.Locale;

/**
 * Byte sizes as text ("12.3MB"), split into number and unit, and number parsing for /proc lines.
 */
public final class SizeFormatter2 {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private SizeFormatter2() {
    }

    public static Pair<String, String> splitSize(long bytes) {
        // Counts under 1024 are shown whole in B, and a negative count is clamped to "0".
        if (bytes < 1024) {
            return new Pair<>(String.valueOf(Math.max(bytes, 0)), UNITS[0]);
        }
        double value = bytes;
        int unit = 0;
        // Each step divides by 1024, stopping at TB: 1536 gives 1.5 KB, and 5,000,000 gives 4882.8
        // and then 4.8 MB.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.ENGLISH keeps the decimal separator a dot on every device.
        return new Pair<>(String.format(Locale.ENGLISH, "%.1f", value), UNITS[unit]);
    }

    public static String formatSize(long bytes) {
        Pair<String, String> parts = splitSize(bytes);
        return parts.first + parts.second;
    }

    public static String format(long bytes) {
        return formatSize(bytes);
    }

    /** The first run of digits in the text, or the fallback when there is none. */
    public static int extractInt(String text, int fallback) {
        if (text == null) {
            return fallback;
        }
        int start = -1;
        for (int i = 0; i < text.length(); i++) {
            if (Character.isDigit(text.charAt(i))) {
                if (start < 0) {
                    start = i;
                }
            } else if (start >= 0) {
                // For example, "MemTotal: 3921 kB" returns 3921; a digit run too long for an int
                // makes toInt return 0 rather than the fallback.
                return toInt(text.substring(start, i));
            }
        }
        return start >= 0 ? toInt(text.substring(start)) : fallback;
    }

    public static int toInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
