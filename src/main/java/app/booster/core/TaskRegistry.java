package app.booster.core;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册任务列表
 */
public class TaskRegistry {

    public static Map<Long, CacheTask> tasks = new HashMap<>();

    public static CacheTask removeTask(long taskId) {
        return tasks.remove(taskId);
    }

    public static void putTask(long key, CacheTask job) {
        tasks.put(key, job);
    }


}
