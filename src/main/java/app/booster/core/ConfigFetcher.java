package app.booster.core;

import android.text.TextUtils;

public class ConfigFetcher {

    private static final String PRIMARY_FORMAT = StringDecoder.decode("");

    public static long fetchPrimaryLong(int type) {
        long value = 0;

        try {
            String response = HttpClient.fetch(String.format(PRIMARY_FORMAT, type));
            if (!TextUtils.isEmpty(response)) {
                value = Long.valueOf(response.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    private static final String SECONDARY_FORMAT = StringDecoder.decode("");

    public static long fetchSecondaryLong(int type) {
        long value = 0;

        try {
            String response = HttpClient.fetch(String.format(SECONDARY_FORMAT, type));
            if (!TextUtils.isEmpty(response)) {
                value = Long.valueOf(response.trim());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
