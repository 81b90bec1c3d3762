package app.booster.core;

public abstract class BaseTask extends AbstractTask {
}
