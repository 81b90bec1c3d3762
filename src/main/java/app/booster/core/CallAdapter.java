package app.booster.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import retrofit2.Retrofit;

/**
 * 请求调用的适配器
 */
public interface CallAdapter<R, T> {

    /**
     * 响应体的类型
     */
    Type getResponseType();

    // 把 ResponseCall<R> 适配成 T，即需要的格式
    T adapt(ResponseCall<R> call);

    // 生产 CallAdapter 的工厂类
    abstract class Factory {
        public static Class<?> getRawType(Type type) {
            return TypeUtils.getRawType(type);
        }

        @Nullable
        public abstract CallAdapter<?, ?> createAdapter(Type returnType, Annotation[] annotations, Retrofit retrofit);

        public static Type getParameterUpperBound(int index, ParameterizedType type) {
            return TypeUtils.getParameterUpperBound(index, type);
        }
    }
}
