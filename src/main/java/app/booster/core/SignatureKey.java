package app.booster.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

/**
 * An image-loader module that registers its components (model loaders, encoders) in a {@link Registry}.
 */
public interface SignatureKey {
    void registerComponents(@NonNull Context context, @NonNull Glide imageLoader, @NonNull Registry registry);
}
