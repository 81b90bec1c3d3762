package app.booster.core;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** File index service of the junk scan: lists directories, sums their files and deletes them. */
public class CacheService {

    /** The directory's sub-directories (the depth bounds nothing below the first level). */
    public DirInfo getDirInfo(String path, int depth) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children == null) {
            return null;
        }
        List<String> dirs = new ArrayList<>();
        for (File child : children) {
            if (child.isDirectory()) {
                dirs.add(child.getName());
            }
        }
        return new DirInfo(path, dirs.toArray(new String[0]));
    }

    /** Files and bytes below the directory, down to {@code depth} levels. */
    public DirStats getDirStats(String path, int depth) {
        long[] totals = new long[2];
        sum(new File(path), depth, totals);
        return new DirStats(totals[0], totals[1]);
    }

    private void sum(File file, int depth, long[] totals) {
        if (file.isFile()) {
            totals[0]++;
            totals[1] += file.length();
            return;
        }
        if (depth <= 0) {
            return;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            sum(child, depth - 1, totals);
        }
    }

    /** Deletes the directory and everything below it; {@code dbPath} names the index record, which needs no separate update here. */
    public boolean deleteDirectory(String path, String dbPath) {
        File dir = new File(path);
        FileUtils2.deleteAll(dir);
        return !dir.exists();
    }
}
