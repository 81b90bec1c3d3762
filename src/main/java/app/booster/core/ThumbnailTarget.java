package app.booster.core;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * An image-loading target that shows a loaded resource in an ImageView as a drawable.
 *
 * @param <Z> the type of the loaded resource
 */
public abstract class ThumbnailTarget<Z> extends ImageViewTarget<Z> {

    public ThumbnailTarget(ImageView view) {
        super(view);
    }

    @Deprecated
    public ThumbnailTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    /** The drawable that shows {@code resource}. */
    public abstract Drawable toDrawable(Z resource);

    @Override
    protected void setResource(@Nullable Z resource) {
        view.setImageDrawable(resource == null ? null : toDrawable(resource));
    }
}
