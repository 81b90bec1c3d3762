package app.booster.core;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The label of an installed package, or its package name when it has none. */
public class AppNameResolver {

    public static String resolve(PackageManager pm, PackageInfo info) {
        if (info.applicationInfo != null) {
            CharSequence label = info.applicationInfo.loadLabel(pm);
            if (label != null && label.length() > 0) {
                return label.toString();
            }
        }
        return info.packageName;
    }
}
