package app.booster.core;

public abstract class AbstractJob implements Job {

    /**
     * 执行
     */
    @Override
    public abstract void execute();

}
