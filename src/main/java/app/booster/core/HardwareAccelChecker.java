package app.booster.core;

import android.os.Build;
import android.view.View;

public class HardwareAccelChecker {
    public static boolean isAccelerated(View view) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? view.isHardwareAccelerated() : false;
    }
}
