package app.booster.core;

import androidx.annotation.NonNull;

import java.io.File;
import com.bumptech.glide.load.Options;

public interface ResourceEncoder<T> {
    boolean encode(@NonNull T data, @NonNull File file, @NonNull Options options);
}
