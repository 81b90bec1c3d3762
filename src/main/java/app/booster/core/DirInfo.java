package app.booster.core;

/** A directory as the file index reports it: its sub-directories. */
public class DirInfo {
    private final String path;
    private final String[] dirs;

    public DirInfo(String path, String[] dirs) {
        this.path = path;
        this.dirs = dirs;
    }

    public String getPath() {
        return path;
    }

    /** Names of the sub-directories. */
    public String[] getDirArray() {
        return dirs;
    }
}
