package app.booster.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 任务监听
 */
public interface TaskListener3 {

    // 任务开始
    void onStart(@NonNull DownloadRequest request, @NonNull DownloadResponse response);

    // 任务取消
    void onCancel(DownloadRequest request);

    // 任务失败
    void onError(DownloadRequest request, DownloadError error, @Nullable Exception e);

    // 任务完成
    void onComplete(@NonNull DownloadRequest request, @NonNull DownloadResponse response, @Nullable DownloadSource source);

}
