package app.booster.core;

import java.io.File;
import java.io.IOException;

/** Path helpers for the file scanners. */
public class PathUtils {

    /** The canonical absolute form of a path, or its absolute form when it cannot be resolved. */
    public static String normalize(String path) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }
}
