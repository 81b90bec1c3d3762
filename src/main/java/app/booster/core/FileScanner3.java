/*
 * Walks a directory tree once for many rules at the same time. groupFiles splits each rule's path
 * pattern on first use and keeps the tokens in entry.paths, sorts the rules into buckets by their
 * token for the current depth, lists the subdirectories once, and recurses into each child with
 * the rules whose token matches its name. A rule whose tokens are used up records the directory it
 * has reached. accumulateSize is separate and adds the FileUtils2.getFileStats totals of one path
 * to an entry.
 */
package app.booster.core;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Matches trash rules below a directory: each rule's sub-path is a list of name patterns,
 * one per level; the directories a whole pattern reaches are collected in the rule's files.
 */
public class FileScanner3 {

    /**
     * Callers start with level 0 at the scan root. For a rule "a/b", level 0 matches child "a",
     * level 1 matches "b", and at level 2 the rule has no tokens left, so root/a/b goes into its
     * files.
     */
    public static void groupFiles(File dir, List<ScanEntry> entries, int level) {
        Map<String, List<ScanEntry>> byToken = new HashMap<>();
        for (ScanEntry entry : entries) {
            // The tokens are split only once and reused at deeper levels. The leading separator is
            // dropped so "/a/b" gives ["a","b"] and not an empty first token. An empty pattern
            // gives no tokens, so the rule takes dir itself.
            if (entry.paths == null) {
                String pattern = entry.type.filePath;
                if (TextUtils.isEmpty(pattern)) {
                    entry.paths = new String[0];
                } else {
                    if (pattern.startsWith(File.separator)) {
                        pattern = pattern.substring(1);
                    }
                    entry.paths = pattern.split(File.separator);
                }
            }
            if (entry.paths.length <= level) {
                entry.files.add(dir.getAbsolutePath());
            } else {
                String token = entry.paths[level];
                List<ScanEntry> group = byToken.get(token);
                if (group == null) {
                    group = new ArrayList<>();
                    byToken.put(token, group);
                }
                group.add(entry);
            }
        }
        // When no rule needs to go deeper, the directory is never listed.
        if (byToken.isEmpty()) {
            return;
        }
        String[] children = FileUtils2.listSubDirectories(dir);
        // A null listing ends this branch without an error.
        if (children == null) {
            return;
        }
        for (String child : children) {
            // A child can match several tokens, for example a literal and a regex, so the rules of
            // every matching bucket are merged. A rule sits in only one bucket, so it cannot be
            // added twice.
            List<ScanEntry> matched = new ArrayList<>();
            for (Map.Entry<String, List<ScanEntry>> e : byToken.entrySet()) {
                if (matches(child, e.getKey())) {
                    matched.addAll(e.getValue());
                }
            }
            if (!matched.isEmpty()) {
                groupFiles(new File(dir, child), matched, level + 1);
            }
        }
    }

    /**
     * A case-insensitive literal comparison comes first. After that, the token is tried as a
     * case-insensitive regex against the whole name, so "cache\d+" matches "Cache12". A token that
     * is not a valid regex only matches literally.
     */
    private static boolean matches(String name, String pattern) {
        if (name.equalsIgnoreCase(pattern)) {
            return true;
        }
        try {
            return Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(name).matches();
        } catch (PatternSyntaxException e) {
            return false;
        }
    }

    /** Adds the bytes (totalSize) and the number of files (size) under {@code file} to the entry. */
    public static void accumulateSize(File file, ScanEntry entry) {
        // stats[0] is added to both size and fileCount, and stats[1] to totalSize. The fields
        // accumulate, so calling this for several paths of one entry sums them.
        long[] stats = FileUtils2.getFileStats(file, FileUtils2.MAX_DEPTH);
        entry.size += stats[0];
        entry.totalSize += stats[1];
        entry.fileCount += stats[0];
    }
}
