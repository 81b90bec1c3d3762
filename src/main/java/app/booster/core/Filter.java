package app.booster.core;

/**
 * 过滤器接口
 * 通过泛型指定要判断的数据类型
 *
 * @param <T> 要判断的数据类型
 */
public interface Filter<T> {

    /**
     * 判断数据对象是否符合条件
     *
     * @param data 要判断的数据对象
     * @return 判断结果
     */
    boolean accept(T data);
}
