/*
 * Lowercases the given strings into a set once. test() then accepts an entry when its package name
 * or its path, lowercased the same way, is in that set.
 */
package app.booster.core;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Accepts the junk-rule entries whose package or path is in the given list (case-insensitive).
 */
public class StringSetPredicate implements Predicate2<TrashEntry> {
    private final Set<String> values = new HashSet<>();

    public StringSetPredicate(List<String> values) {
        for (String value : values) {
            if (value != null) {
                // Locale.ROOT makes the case folding the same on every device language; null list
                // entries are skipped.
                this.values.add(value.toLowerCase(Locale.ROOT));
            }
        }
    }

    @Override
    public boolean test(TrashEntry entry) {
        return contains(entry.packageName) || contains(entry.path);
    }

    private boolean contains(String value) {
        // A null package or path never matches.
        return value != null && values.contains(value.toLowerCase(Locale.ROOT));
    }
}
