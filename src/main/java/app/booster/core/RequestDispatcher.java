package app.booster.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 请求分发器：创建任务并投递到两个 HandlerThread 中执行。
 */
public class RequestDispatcher {

    /** 同步请求的等待超时（秒） */
    private static final int SYNC_TIMEOUT_SECONDS = 60;

    /** 立即执行任务线程的 Handler */
    private final Handler immediateHandler;
    /** 延迟执行任务线程的 Handler */
    private final Handler delayedHandler;

    /** 单例实例 - volatile 保证可见性 */
    private static volatile RequestDispatcher instance;

    private RequestDispatcher() {
        this.delayedHandler = newHandler(StringDecoder.decode(""), 7); // delayed thread
        this.immediateHandler = newHandler(StringDecoder.decode(""), 8); // immediate thread
    }

    private Handler newHandler(String threadName, int priority) {
        HandlerThread t = new HandlerThread(threadName);
        t.setPriority(priority);
        t.start();
        return new Handler(getLooper(t));
    }

    /**
     * @return 单例对象
     */
    public static RequestDispatcher getInstance() {
        if (null == instance) {
            synchronized (RequestDispatcher.class) {
                if (null == instance) {
                    instance = new RequestDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * 插入任务到 immediateHandler, 立即执行
     */
    private synchronized void postImmediate(DispatchTask task) {
        immediateHandler.post(task);
    }


    /**
     * 插入任务到 delayedHandler, 延迟一段时间执行
     */
    private synchronized void postDelayedTask(DispatchTask task, long delayMills) {
        delayedHandler.postDelayed(task, delayMills);
    }

    private Looper getLooper(HandlerThread thread) {
        return thread.getLooper();
    }

    /**
     * 插入任务到 immediateHandler，延迟一段时间执行
     */
    private synchronized void postDelayedOnImmediate(DispatchTask task, long delayMills) {
        immediateHandler.postDelayed(task, delayMills);
    }


    /**
     * 同步请求接口，任务完成或等待超时后才返回结果状态；等待被中断时返回 195。
     */
    public int requestSync(@NonNull Context context, int type, @NonNull String url, @NonNull byte[] body, @Nullable Map<String, String> cookies, @NonNull String downloadOrTask) {
        CacheTask task = new CacheTask(url);
        task.extraMap = cookies;
        task.type = type;
        task.sourceTag = downloadOrTask;
        task.enabled = false;

        CountDownLatch countDown = new CountDownLatch(1);
        final int[] result = new int[1];
        TaskListener tl = new TaskListener() {
            @Override
            public void onResult(@NonNull Context context, @NonNull CacheTask task, @Nullable byte[] data) {
                result[0] = task.status;
                countDown.countDown();
            }

            @Override
            public void onStarted(@NonNull Context context, @NonNull CacheTask task, long startOffset) {

            }

            @Override
            public void onStopped(@NonNull Context context, @NonNull CacheTask task, long size) {

            }
        };
        postImmediate(new HttpDownloadTask(context, body, task, tl));

        try {
            countDown.await(SYNC_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            return 195;
        }
        return result[0];
    }

    /**
     * 创建任务并插入到指定的 Handler 线程中等待执行。
     *
     * @param type          - 任务类型
     * @param url           - url 地址
     * @param downloadOrTask - 业务标识
     * @param l             - 任务回调
     * @param isDelay       - 为 true 时插入 delayedHandler 线程，否则插入 immediateHandler 线程
     */
    public DownloadJob enqueueRequest(@NonNull Context context, int type, @NonNull String url, @NonNull String downloadOrTask, @NonNull TaskListener l, boolean isDelay) {
        CacheTask task = new CacheTask(url);
        task.type = type;
        task.sourceTag = downloadOrTask;
        FileDownloadTask job = new FileDownloadTask(context, task, l);

        if (isDelay) {
            postDelayedTask(job, 0);
        } else {
            postImmediate(job);
        }
        return job;
    }

    /**
     * 创建任务并延迟插入到指定的 Handler 线程中等待执行。
     *
     * @param type          - 任务类型
     * @param url           - url 地址
     * @param downloadOrTask - 业务标识
     * @param contentLen    - 内容大小
     * @param l             - 任务回调
     * @param isDelay       - 为 true 时插入 delayedHandler 线程，否则插入 immediateHandler 线程
     * @param delayMill     - 延迟时间毫秒数
     */
    public DownloadJob enqueueDelayed(@NonNull Context context, int type, @NonNull String url, @NonNull String downloadOrTask, @NonNull String mimeType, long contentLen, @NonNull TaskListener l, boolean isDelay, long delayMill) {
        CacheTask task = new CacheTask(url, mimeType);
        task.size = contentLen;
        task.type = type;
        task.sourceTag = downloadOrTask;
        FileDownloadTask job = new FileDownloadTask(context, task, l);

        if (isDelay) {
            postDelayedTask(job, delayMill);
        } else {
            postDelayedOnImmediate(job, delayMill);
        }

        return job;
    }

    /**
     * 将简单任务请求插入到 immediateHandler 线程中。
     *
     * @param type    - 任务类型
     * @param url     - url 地址
     * @param l       - 任务回调
     */
    public void enqueueSimple(@NonNull Context context, int type, @NonNull String url, @NonNull TaskListener l) {
        CacheTask task = new CacheTask(url);
        task.type = type;
        postImmediate(new FileDownloadTask(context, task, l));
    }

    /**
     * 将扩展任务请求插入到 immediateHandler 线程中。
     *
     * @param type        - 任务类型
     * @param url         - url 地址
     * @param downloadOrTask - 业务标识
     * @param contentLen  - 内容大小
     * @param l           - 任务回调
     */
    public void enqueueWithExtra(@NonNull Context context, int type, @NonNull String url, @NonNull String downloadOrTask, @NonNull String mimeType, long contentLen, @NonNull TaskListener l) {
        CacheTask task = new CacheTask(url, mimeType);
        task.size = contentLen;
        task.type = type;
        task.sourceTag = downloadOrTask;
        postImmediate(new FileDownloadTask(context, task, l));
    }

    /**
     * 将带附加参数的任务请求插入到 immediateHandler 线程中。
     *
     * @param type    - 任务类型
     * @param url     - url 地址
     * @param l       - 任务回调
     */
    public void enqueueWithHeaders(@NonNull Context context, int type, @NonNull String url, @Nullable List<String> pathList, @Nullable Map<String, List<String>> headers, @Nullable Map<String, String> cookies, @NonNull TaskListener l) {
        CacheTask task = new CacheTask(url);
        task.pathList = pathList;
        task.pathMap = headers;
        task.extraMap = cookies;
        task.type = type;
        postImmediate(new FileDownloadTask(context, task, l));
    }

    /**
     * 将带请求体的任务请求插入到 immediateHandler 线程中。
     *
     * @param type    - 任务类型
     * @param url     - url 地址
     * @param body    - 请求 body
     * @param l       - 任务回调
     */
    public void enqueueWithBody(@NonNull Context context, int type, @NonNull String url, @NonNull byte[] body, @Nullable List<String> pathList, @Nullable Map<String, List<String>> headers, @Nullable Map<String, String> cookies, @NonNull TaskListener l) {
        CacheTask task = new CacheTask(url);
        task.pathList = pathList;
        task.pathMap = headers;
        task.extraMap = cookies;
        task.type = type;
        postImmediate(new HttpDownloadTask(context, body, task, l));
    }

    /**
     * 退出给定线程的 Looper。
     */
    public synchronized void quitThread(HandlerThread thread) {
        getLooper(thread).quit();
    }

}
