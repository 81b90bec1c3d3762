package app.booster.core;

import java.util.ArrayList;

/** A trash rule being matched under one directory, with the files it matched and their sizes. */
public class ScanEntry {
    public final TrashItem item;
    /** The same rule, as TrashScanner names it. */
    public final TrashItem type;
    /** Path segments of the rule's pattern, split once. */
    public String[] paths;
    public final ArrayList<String> files = new ArrayList<>();
    /** Bytes matched (CacheScanTask); file count matched (TrashScanner, with totalSize in bytes). */
    public long size;
    public long totalSize;
    public long fileCount;

    public ScanEntry(TrashItem item) {
        this.item = item;
        this.type = item;
    }
}
