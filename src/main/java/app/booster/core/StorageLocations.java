/*
 * Lists storage root paths: primary external storage first, then the volume root of each
 * app-specific external files directory, skipping repeats.
 */
package app.booster.core;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The root paths of the device's storage volumes: primary external storage and removable cards. */
public class StorageLocations {
    private final Context context;

    public StorageLocations(Context context) {
        this.context = context;
    }

    public List<String> getStoragePaths() {
        List<String> paths = new ArrayList<>();
        File primary = Environment.getExternalStorageDirectory();
        if (primary != null) {
            paths.add(primary.getAbsolutePath());
        }
        // getExternalFilesDirs gives one directory per volume and null for a volume that is not
        // mounted, hence the null checks.
        File[] appDirs = context.getExternalFilesDirs(null);
        if (appDirs != null) {
            for (File dir : appDirs) {
                if (dir == null) {
                    continue;
                }
                String path = dir.getAbsolutePath();
                // Cutting at "/Android/" gives the volume root:
                // "/storage/emulated/0/Android/data/pkg/files" becomes "/storage/emulated/0",
                // which matches the primary path and is skipped.
                int index = path.indexOf(File.separator + "Android" + File.separator);
                // Without an "/Android/" segment the whole directory path is kept.
                String root = index > 0 ? path.substring(0, index) : path;
                if (!paths.contains(root)) {
                    paths.add(root);
                }
            }
        }
        return paths;
    }
}
