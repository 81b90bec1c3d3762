package app.booster.core;

import android.content.Context;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Resource;

/**
 * 图像资源转换
 *
 */
public interface ResourceTransformation<T> extends CacheKey {

    /**
     * 对图片资源执行转换
     *
     * @param context 上下文环境
     * @param resource 待处理的资源
     * @param outWidth 输出宽度（像素）
     * @param outHeight 输出高度（像素）
     * @return 完成转换处理的资源
     */
    @NonNull
    Resource<T> transform(@NonNull Context context, @NonNull Resource<T> resource, int outWidth,
                          int outHeight);
}
