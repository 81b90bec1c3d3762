package app.booster.core;

import java.util.LinkedList;

public class HitList extends LinkedList<ValidatedList> {

    /**
     * An empty list always counts as a match; otherwise at least one entry must be valid.
     *
     * @return Valid entry found
     */
    public boolean hasMatch() {
        if (isEmpty()) {
            return true;
        }

        int listSize = size();
        for (int i = 0; i < listSize; i++) {
            ValidatedList vl = get(i);
            if (vl.allValid()) {
                return true;
            }
        }
        return false;
    }
}
