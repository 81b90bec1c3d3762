/*
 * Gives every thumbnail of the RecyclerView the same 4 dp inset on all four sides.
 */
package app.booster.core;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gap around the thumbnails of the selected-images strip.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private static final int SPACE_DP = 4;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        // Converts dp to whole pixels on each call: at density 2.75, 4 dp is 11 px. Neighbours sit
        // 8 dp apart, against 4 dp at the edges.
        int space = (int) (SPACE_DP * view.getResources().getDisplayMetrics().density);
        outRect.set(space, space, space, space);
    }
}
