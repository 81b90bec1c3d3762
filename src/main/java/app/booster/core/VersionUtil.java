package app.booster.core;

/**
 * Turns a version name such as 1.2.3 into a comparable number (10203), two digits a part.
 */
public final class VersionUtil {
    private VersionUtil() {
    }

    public static int parse(String versionName) {
        if (versionName == null) {
            return 0;
        }
        int value = 0;
        for (String part : versionName.split("\\.")) {
            String digits = part.replaceAll("\\D.*", "");
            value = value * 100 + (digits.isEmpty() ? 0 : Integer.parseInt(digits));
        }
        return value;
    }
}
