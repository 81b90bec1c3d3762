package app.booster.core;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator<File> {

    @Override
    public int compare(File file1, File file2) {
        long lastModified1 = file1.lastModified();
        long lastModified2 = file2.lastModified();
        return Long.compare(lastModified1, lastModified2);
    }
}
