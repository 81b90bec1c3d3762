package app.booster.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.booster.R;

/**
 * ViewBinding for item_pager_image.xml
 */
public final class ItemPagerImageBinding implements ViewBinding {
    @NonNull
    private final ImageView root;

    @NonNull
    public final ImageView imageView;

    private ItemPagerImageBinding(@NonNull ImageView root, @NonNull ImageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return root;
    }

    @NonNull
    public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPagerImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pager_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPagerImageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        ImageView imageView = (ImageView) rootView;
        return new ItemPagerImageBinding(imageView, imageView);
    }
}
