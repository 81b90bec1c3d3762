/*
 * Collects the top-level folder names of every storage root as "/name" strings for the
 * residual-file scan, dropping repeats across roots while keeping the order in which they were
 * first seen.
 */
package app.booster.core;

import android.content.Context;

import com.app.booster.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Lists the top-level folders of the storage roots, the names the residual-file scan looks up. */
public class PathReader {

    public List<String> getDirectories(Context context) {
        Set<String> names = new LinkedHashSet<>();
        for (String root : StorageUtils.getStorageRoots(context)) {
            String[] dirs = FileUtils2.listSubDirectories(new File(root));
            // A root that cannot be listed gives null and is skipped, so the result may be empty.
            if (dirs == null) {
                continue;
            }
            for (String dir : dirs) {
                // Example: a "DCIM" folder on two roots yields the single entry "/DCIM".
                names.add(File.separator + dir);
            }
        }
        return new ArrayList<>(names);
    }
}
