package app.booster.core;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.Priority;

public abstract class LocalUriDataFetcher<T> implements DataFetcher<T> {
    private static final String TAG = "LocalUriFetcher";
    private final ContentResolver resolver;
    private final Uri uri;
    private T data;

    public LocalUriDataFetcher(ContentResolver resolver, Uri uri) {
        this.resolver = resolver;
        this.uri = uri;
    }

    @Override
    public final void loadData(@NonNull Priority priority, @NonNull DataFetcher.Callback<? super T> callback) {
        try {
            data = openData(uri, resolver);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to open Uri", e);
            }
            callback.onLoadFailed(e);
            return;
        }

        callback.onDataReady(data);
    }

    /**
     * Closes the data opened by {@link #loadData}, if any.
     */
    @Override
    public void cleanup() {
        if (data != null) {
            try {
                closeData(data);
            } catch (IOException e) {
                // Ignored.
            }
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

    /**
     * Returns the object for the given {@link Uri}.
     *
     * @param uri      The {@link Uri} pointing to the object being loaded.
     * @param resolver A {@link ContentResolver} that can be used to open a {@link
     *                 java.io.InputStream} or {@link
     *                 android.os.ParcelFileDescriptor} for the given {@link Uri}.
     */
    public abstract T openData(Uri uri, ContentResolver resolver) throws FileNotFoundException;

    /**
     * Closes the given data object (if necessary).
     *
     * @param data The data to close.
     */
    public abstract void closeData(T data) throws IOException;
}
