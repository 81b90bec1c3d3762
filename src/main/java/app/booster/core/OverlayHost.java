package app.booster.core;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * An overlay that views can be added to, drawn above a host's content, and removed from.
 */
public interface OverlayHost {
    void add(@NonNull View view);

    void remove(@NonNull View view);
}
