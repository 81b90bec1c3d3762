package app.booster.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The junk rules found for one folder or package: its junk entries and the records that exempt paths.
 */
public class ScanResult2 {
    public List<TrashEntry> entries;
    public List<TrashRecord> exclusions;

    public ScanResult2() {
        this(new ArrayList<>(), new ArrayList<>());
    }

    public ScanResult2(List<TrashEntry> entries, List<TrashRecord> exclusions) {
        this.entries = entries;
        this.exclusions = exclusions;
    }
}
