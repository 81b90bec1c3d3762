package app.booster.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Loads the data of one model (a stream, a file descriptor ...) for the image-loading copies.
 *
 * @param <T> the type of data loaded
 */
public interface DataFetcher<T> {

    /** Receives the loaded data or the failure. */
    interface Callback<T> {
        void onDataReady(@Nullable T data);

        void onLoadFailed(@NonNull Exception e);
    }

    /** Loads the data and hands it to {@code callback}. */
    void loadData(@NonNull Priority priority, @NonNull Callback<? super T> callback);

    /** Releases what {@link #loadData} opened. */
    void cleanup();

    /** Stops a load that is under way, if it can. */
    void cancel();

    /** Where the data comes from. */
    @NonNull
    DataSource getDataSource();
}
