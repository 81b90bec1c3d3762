package app.booster.core;

import java.util.List;

/**
 * Loads the short-video files of one source in the background; afterwards holds them and their total size.
 */
public interface FileScanner {
    void load();

    List<FileInfo> getFiles();

    long getTotalSize();
}
