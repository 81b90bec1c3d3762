package app.booster.core;

/**
 * A unit of coroutine work produced by a {@link TaskProvider}, run by the dispatcher that takes it.
 *
 * @param <T> the type of what the task works on
 */
public interface CoroutineTask<T> extends Runnable {
}
