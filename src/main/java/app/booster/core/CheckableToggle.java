package app.booster.core;

import android.widget.Checkable;

/** A check box of the junk list that can also show a partly checked group (state null). */
public interface CheckableToggle extends Checkable {

    /** True, false, or null when partly checked. */
    Boolean getState();

    void setState(Boolean state);
}
