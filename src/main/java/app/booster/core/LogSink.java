package app.booster.core;

/**
 * 运行相关信息输出
 *
 */
public interface LogSink {
    /**
     * 输出运行日志信息
     *
     * @param tag 标签名称
     * @param msg 消息内容
     */
    void log(String tag, String msg);

    /**
     * 输出异常信息
     *
     * @param throwable 异常实例
     */
    void onError(Throwable throwable);

}
