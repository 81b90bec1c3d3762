package app.booster.core;

import android.content.Intent;

/**
 * 意图工具类
 * 用于判断Intent的类型
 */
public class NotificationIntentUtils {
    private static final String logTag = StringDecoder.decode("");
    private static final String EXTRA_KIND_KEY = StringDecoder.decode("");
    private static final String KIND_PRIMARY    = StringDecoder.decode("");
    private static final String KIND_SECONDARY = StringDecoder.decode("");
    private static final String ACTION_TAP     = StringDecoder.decode("");
    private static final String VALUE_A       = StringDecoder.decode("");
    private static final String VALUE_B         = StringDecoder.decode("");

    private static final String EXTRA_KEY_A  = StringDecoder.decode("");
    private static final String EXTRA_KEY_B  = StringDecoder.decode("");

    /**
     * 判断Intent是否为主要意图
     */
    public static boolean isPrimaryIntent(Intent intent) {
        if (intent == null) return false;

        String action = intent.getAction();
        String category = intent.getStringExtra(EXTRA_KEY_A);
        String scene = intent.getStringExtra(EXTRA_KEY_B);

        if (ACTION_TAP.equals(action) &&
                VALUE_A.equalsIgnoreCase(category) &&
                VALUE_B.equalsIgnoreCase(scene)) {
            return true;
        }

        String kind = intent.getStringExtra(EXTRA_KIND_KEY);
        if (StringDecoder.decode("").equals(action) && KIND_PRIMARY.equals(kind)) {
            Logger3.logInfo(logTag, StringDecoder.decode("") + action + StringDecoder.decode("") + kind);
            return true;
        }

        if (StringDecoder.decode("").equals(kind)) return true;

        return false;
    }

    /**
     * 判断Intent是否为主要或次要意图
     */
    public static boolean isAnyKindIntent(Intent intent) {
        if (intent == null) return false;

        String action = intent.getAction();
        String category = intent.getStringExtra(EXTRA_KEY_A);
        String scene = intent.getStringExtra(EXTRA_KEY_B);

        if (ACTION_TAP.equals(action) &&
                VALUE_A.equalsIgnoreCase(category) &&
                VALUE_B.equalsIgnoreCase(scene)) {
            return true;
        }

        String kind = intent.getStringExtra(EXTRA_KIND_KEY);
        if (StringDecoder.decode("").equals(action) && (KIND_PRIMARY.equals(kind) || KIND_SECONDARY.equals(kind))) {
            Logger3.logInfo(logTag, StringDecoder.decode("") + action + StringDecoder.decode("") + kind);
            return true;
        }

        if (StringDecoder.decode("").equals(kind)) return true;

        return false;
    }

    /**
     * 判断Intent是否为次要意图
     */
    public static boolean isSecondaryIntent(Intent intent) {
        if (intent == null) return false;

        String action = intent.getAction();
        String kind = intent.getStringExtra(EXTRA_KIND_KEY);

        return StringDecoder.decode("").equals(action) && KIND_SECONDARY.equals(kind);
    }
}
