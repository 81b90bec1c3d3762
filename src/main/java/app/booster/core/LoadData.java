package app.booster.core;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * What a model loader builds for one load: the cache key of the source and the fetcher of its data.
 *
 * @param <Data> the type of data loaded
 */
public class LoadData<Data> {
    public final CacheKey sourceKey;
    public final List<CacheKey> alternateKeys;
    public final DataFetcher<Data> fetcher;

    public LoadData(@NonNull CacheKey sourceKey, @NonNull DataFetcher<Data> fetcher) {
        this(sourceKey, Collections.<CacheKey>emptyList(), fetcher);
    }

    public LoadData(@NonNull CacheKey sourceKey, @NonNull List<CacheKey> alternateKeys, @NonNull DataFetcher<Data> fetcher) {
        this.sourceKey = Checks.checkNotNull(sourceKey);
        this.alternateKeys = Checks.checkNotNull(alternateKeys);
        this.fetcher = Checks.checkNotNull(fetcher);
    }
}
