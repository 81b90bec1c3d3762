package app.booster.core;

import kotlin.SinceKotlin;

/**
 * Creates {@link CoroutineTask} objects.
 */
@SinceKotlin(version = "1.4")
public interface TaskProvider {
    /**
     * Create a new task.
     *
     * @return a new task.
     */
    CoroutineTask<?> newTask();
}
