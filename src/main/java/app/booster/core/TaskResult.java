package app.booster.core;

/**
 * 任务结果接口。
 */
public interface TaskResult {

    int STATUS_NONE = 0;
    int STATUS_ACTIVE = 1;
    int STATUS_DONE = 2;

    /**
     * @param msg Task message.
     *
     * @return Code associated with task message.
     */
    int getCode(SyncScheduler.TaskMessage msg);

    /**
     * @return Task name.
     */
    String getName();
}
