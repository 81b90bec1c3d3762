package app.booster.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;
import java.util.Map;

public class CacheTask {
    @Nullable
    public File file;
    @NonNull
    public String packageName;
    @Nullable
    public Map<String, List<String>> pathMap;
    @Nullable
    public List<String> pathList;
    public int priority = 1;

    public int status;
    public long size;
    public boolean enabled = true;
    @Nullable
    public String sourceTag;
    @Nullable
    public String sourceName;
    public int type;
    @Nullable
    public Map<String, String> extraMap;
    @Nullable
    public String redirectUrl;
    public int state;

    public CacheTask(@NonNull String packageName) {
        this.packageName = packageName;
    }

    public CacheTask(@NonNull String packageName, @NonNull String filePath) {
        this.packageName = packageName;
        file = new File(filePath);
    }

    @Override
    public String toString() {
        if (FeatureFlags.isDebugBuild) {
            return StringDecoder.decode("")+status+StringDecoder.decode("")+ packageName;
        }
        return super.toString();
    }
}
