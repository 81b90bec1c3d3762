package app.booster.core;

import android.util.Pair;

/**
 * Told the checked and the total size of a WeChat clean category's day groups.
 */
public interface SizeCallback {
    void onSizeCounted(int index, Pair<Long, Long> checkedAndTotal);
}
