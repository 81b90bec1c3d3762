package app.booster.core;

import java.util.ArrayList;

/** The results of a group of checks; the group is valid when none of them failed. */
public class ValidatedList extends ArrayList<Boolean> {

    public boolean allValid() {
        for (Boolean valid : this) {
            if (valid == null || !valid) {
                return false;
            }
        }
        return true;
    }
}
