package app.booster.core;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class NoOpRegistrar implements SignatureKey {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull ImageLoader2 imageLoader, @NonNull Registry registry) {
    }
}
