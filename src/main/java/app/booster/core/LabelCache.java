package app.booster.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Hashtable;

public class LabelCache {
    public static final Hashtable<String, String> labelCache = new Hashtable<>();

    public static String getAppLabel(PackageManager pm, PackageInfo info) {
        String label = LabelCache.labelCache.get(info.packageName);
        if (label != null) {
            return label;
        }
        ApplicationInfo ai = info.applicationInfo;
        label = ai.loadLabel(pm).toString();
        labelCache.put(info.packageName, label);
        return label;
    }
}
