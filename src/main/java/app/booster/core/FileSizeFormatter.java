package app.booster.core;

import java.util.Locale;

/**
 * File size formatting and string utilities.
 * Provides human-readable file size formatting and safe parsing utilities.
 */
public class FileSizeFormatter {

    // Format string for the scaled size value
    public static String unitFormat = StringDecoder.decode("");

    /**
     * Convert bytes to human-readable format.
     * @param bytes Size in bytes
     * @return Formatted string with unit and trailing suffix
     */
    public static String formatBytes(long bytes) {
        return formatSize(bytes, true);
    }

    public static String formatSize(long bytes, boolean appendSuffix) {
        StringBuilder result = new StringBuilder();

        if (bytes >= 1024 * 1024 * 1024) {
            result.append(String.format(Locale.ENGLISH, unitFormat, bytes / (float) (1024 * 1024 * 1024)));
            result.append(StringDecoder.decode(""));
        } else if (bytes >= 1024 * 1024) {
            result.append(String.format(Locale.ENGLISH, unitFormat, bytes / (float) (1024 * 1024)));
            result.append(StringDecoder.decode(""));
        } else if (bytes >= 1024) {
            result.append(String.format(Locale.ENGLISH, unitFormat, bytes / 1024f));
            result.append(StringDecoder.decode(""));
        } else {
            result.append(bytes);
            // No unit for bytes
        }

        result.append(appendSuffix ? StringDecoder.decode("") : "");
        return result.toString();
    }

    public static String formatKilobytes(long kilobytes) {
        return formatSize(kilobytes * 1024L, false);
    }

    public static String formatKilobytesWithUnit(long kilobytes) {
        return formatSize(kilobytes * 1024L, true);
    }

    public static String formatCompact(long bytes) {
        if (bytes >> 30 > 0) {
            String num = String.format(Locale.ENGLISH, StringDecoder.decode(""), (bytes >> 20) / 1024.0);
            return num + StringDecoder.decode("");
        } else if (bytes >> 20 > 0) {
            String num = String.format(Locale.ENGLISH, StringDecoder.decode(""), (bytes >> 10) / 1024.0);
            return num + StringDecoder.decode("");
        } else if (bytes >> 10 > 0) {
            String num = String.format(Locale.ENGLISH, StringDecoder.decode(""), bytes / 1024.0);
            return num + StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }
    }

    public static String formatReadable(long bytes) {
        String[] parts = splitSize(bytes);
        try {
            return parts[0] + parts[1];
        } catch (Exception e) {
            return StringDecoder.decode("");
        }
    }

    public static String[] splitSize(long bytes) {
        float value = bytes;
        String unit = StringDecoder.decode("");
        if (value > 900) {
            unit = StringDecoder.decode("");
            value = value / 1024.0f;
        }
        if (value > 900) {
            unit = StringDecoder.decode("");
            value = value / 1024.0f;
        }
        if (value > 900) {
            unit = StringDecoder.decode("");
            value = value / 1024.0f;
        }
        if (value > 900) {
            unit = StringDecoder.decode("");
            value = value / 1024.0f;
        }
        String valStr;
        if (value < 10) {
            if (Float.compare(value, 0.0f) == 0) {
                valStr = String.valueOf(StringDecoder.decode(""));
            } else {
                valStr = String.format(Locale.US, StringDecoder.decode(""), value);
            }
        } else if (value < 100) {
            valStr = String.format(Locale.US, StringDecoder.decode(""), value);
        } else {
            valStr = String.format(Locale.US, StringDecoder.decode(""), value);
        }
        return new String[]{valStr, unit};
    }

    public static int parseInt(String s) {
        return parseIntOrDefault(s, 0);
    }

    public static int parseIntOrDefault(String s, int defaultValue) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static long parseLongOrDefault(String s, long defaultValue) {
        try {
            return Long.parseLong(s);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String trimLeading(String input) {
        int len = input.length();
        int i = 0;
        while (i < len) {
            char c = input.charAt(i);
            if (c <= ' ' || c == (char) 160) {
                i++;
            } else {
                break;
            }
        }
        return (i > 0) ? input.substring(i) : input;
    }

    public static int parseFirstInt(String source, int defaultValue) {
        int len = source.length();
        int start = 0;
        while (start < len) {
            char c = source.charAt(start);
            if (c >= '0' && c <= '9') {
                break;
            }
            start++;
        }
        int end = start;
        while (end < len) {
            char c = source.charAt(end);
            if (c < '0' || c > '9') {
                break;
            }
            end++;
        }
        String numStr = source.substring(start, end);
        try {
            return Integer.parseInt(numStr);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
