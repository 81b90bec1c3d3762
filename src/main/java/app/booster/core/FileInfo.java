package app.booster.core;

import java.io.File;

/** One short-video file found by a scan: its path, size, time, the group (type) it belongs to, and whether it is checked. */
public class FileInfo {
    private final String path;
    private final long size;
    private final long lastModified;
    private final String type;
    private boolean selected;

    public FileInfo(File file, String type) {
        this.path = file.getAbsolutePath();
        this.size = file.length();
        this.lastModified = file.lastModified();
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public File getFile() {
        return new File(path);
    }

    public String getName() {
        return new File(path).getName();
    }

    public long getSize() {
        return size;
    }

    public long getLastModified() {
        return lastModified;
    }

    /** The group the file is listed under: the app or folder it was found in. */
    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return path;
    }
}
