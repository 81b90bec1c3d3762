package app.booster.core;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import com.app.booster.app.BoostApplication;

/**
 * Packages that the app lists and acts on: every package but the system core and the app itself.
 */
public final class PackageFilter {
    private static final String[] CORE_PACKAGES = {"android", "com.android.systemui", "com.android.phone",
            "com.android.settings"};

    private PackageFilter() {
    }

    /** The packages that always stay: the system core and this app. */
    public static Set<String> baseSet() {
        Set<String> set = new HashSet<>();
        for (String name : CORE_PACKAGES) {
            set.add(name);
        }
        set.add(BoostApplication.getInstance().getPackageName());
        return set;
    }

    public static boolean accepts(String packageName) {
        return packageName != null && !baseSet().contains(packageName);
    }

    public static Set<String> toNameSet(Collection<AppEntry> apps) {
        Set<String> names = new HashSet<>();
        for (AppEntry app : apps) {
            names.add(app.packageName);
        }
        return names;
    }
}
