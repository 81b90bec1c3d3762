package app.booster.core;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

/**
 * 下载策略
 */
public class DownloadStrategy {

  private final DownloadTracker tracker = new DownloadTracker();

  @NonNull
  public DownloadTracker getTracker() {
    return tracker;
  }

  // Create a new task
  @NonNull
  public DownloadTask3 createTask(@NonNull DownloadRequest request,
                                 @NonNull DownloadResponse response,
                                 @NonNull DownloadConfig config) {
    return new DownloadTask3(request, response, config);
  }

  // Called when a task is finished; does nothing here
  public void onTaskFinished(@NonNull DownloadTask3 task,
                             @NonNull DownloadRequest request) { }

  // Whether caching is allowed
  public boolean isCacheAllowed(@NonNull DownloadRequest request) {
    // 全局开关是否关闭
    if (!DownloadManager.getInstance().getSettings().isCacheEnabled()) {
      return false;
    }
    if (request.getCacheAllowed() != null) {
      return request.getCacheAllowed();
    }
    return true;
  }

  /**
   * Deletes the request's file if it exists.
   * @param request The download request instance.
   */
  public void deleteTempFile(@NonNull DownloadRequest request) throws IOException {
    File file = request.getFile();
    if (file == null) {
      return;
    }
    if (file.exists() && (!file.delete())) {
      throw new IOException("Delete file failed!");
    }
  }

}
