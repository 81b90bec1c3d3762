package app.booster.core;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册任务列表
 */
public class TaskRegistry {

    public static Map<Long, Task> tasks = new HashMap<>();

    public static Task removeTask(long taskId) {
        return tasks.remove(taskId);
    }

    public static void putTask(long key, Task job) {
        tasks.put(key, job);
    }


}
