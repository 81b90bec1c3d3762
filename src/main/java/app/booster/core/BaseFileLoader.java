package app.booster.core;

import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.Priority;

/**
 * Loads the data of one asset file for the image-loading copies: a subclass opens and closes the asset as
 * its data type.
 *
 * @param <T> the type of data loaded
 */
public abstract class BaseFileLoader<T> implements DataFetcher<T> {
    private static final String TAG = "AssetPathFetcher";
    private final String assetPath;
    private final AssetManager assetManager;
    private T data;

    public BaseFileLoader(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super T> callback) {
        try {
            data = openResource(assetManager, assetPath);
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to load data from asset manager", e);
            }
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        if (data == null) {
            return;
        }
        try {
            close(data);
        } catch (IOException e) {
            // Ignored.
        }
    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    /** Opens the asset at the path as the data type. */
    public abstract T openResource(AssetManager assetManager, String assetPath) throws IOException;

    /** Closes the data opened by openResource. */
    public abstract void close(T data) throws IOException;

    @NonNull
    public abstract Class<T> getResourceClass();

    @NonNull
    @Override
    public Class<T> getDataClass() {
        return getResourceClass();
    }
}
