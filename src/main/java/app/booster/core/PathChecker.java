package app.booster.core;

import java.io.File;

/** Checks that a storage root can be scanned. */
public class PathChecker {

    public static boolean isUsable(String path) {
        if (path == null) {
            return false;
        }
        File root = new File(path);
        return root.isDirectory() && root.canRead();
    }
}
