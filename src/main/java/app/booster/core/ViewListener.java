package app.booster.core;

import android.view.View;

/**
 * 视图回调接口
 * 通过泛型指定具体的视图类型
 *
 * @param <T> 视图类型
 */
public interface ViewListener<T extends View> {

    /**
     * 视图依附时的回调方法
     *
     * @param view 视图对象
     */
    void onViewAttached(T view);

    /**
     * 视图脱离时的回调方法
     *
     * @param view 视图对象
     */
    void onViewDetached(T view);
}
