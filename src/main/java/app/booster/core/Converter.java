package app.booster.core;

/**
 * 类型转换接口
 *
 */
public interface Converter {

    /**
     * 执行类型转换
     *
     * @param reqData 转换前的数据
     * @return 转换后的数据
     * @throws SdkException SDK异常
     */
    Object convert(Object reqData) throws SdkException;
}
