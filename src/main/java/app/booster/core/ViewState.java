package app.booster.core;

import android.graphics.Rect;

/**
 * The sheet view as a sheet delegate lays it out: its bounds and its state.
 */
public class ViewState {
    public final Rect bounds = new Rect();
    public SheetState state = SheetState.COLLAPSED;
}
