package app.booster.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface TaskListener {
    public void  onResult(@NonNull Context context, @NonNull CacheTask task, @Nullable byte[] data);

    public void onStarted(@NonNull Context context, @NonNull CacheTask task, long processID);

    public void onStopped(@NonNull Context context, @NonNull CacheTask task, long processID);
}
