package app.booster.core;

import java.util.HashSet;
import java.util.Set;

/**
 * Sets of package names used to classify installed apps.
 */
public class PackageFilter2 {
    static private Set<String> exactPackages= new HashSet<String>();
    static private Set<String> trustedPackages= new HashSet<String>();
    static{
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        exactPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
        trustedPackages.add(StringDecoder.decode(""));
    };

    /**
	 * True when the package name has the trusted prefix or is in the trusted set.
	 */
    static public boolean isTrustedPackage(AppInfo2 app) {
        return app.getAppPackageName()
            .startsWith(StringDecoder.decode(""))
            || trustedPackages
            .contains(app.getAppPackageName());
    };
    /**
	 * True when the package name is in the exact-match set.
	 */
    static public boolean isExactPackage(AppInfo2 app){
        boolean firstTest=exactPackages.contains(
            app.getAppPackageName()
        );
        return firstTest;
    }
};
