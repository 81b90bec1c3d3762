package app.booster.core;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * Reads the mobile network operator (MCC+MNC) for the request parameters.
 */
public final class AppUtils3 {
    private AppUtils3() {
    }

    public static String getNetworkOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getNetworkOperator();
        return operator == null ? "" : operator;
    }
}
