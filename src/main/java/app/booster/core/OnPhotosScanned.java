package app.booster.core;

import com.shoveller.wxclean.bean.TimeListBean;

import java.util.ArrayList;

/**
 * Told the checked size and the day groups found by a WeChat picture scan.
 */
public interface OnPhotosScanned {
    void onPhotosScanned(long totalSize, ArrayList<TimeListBean> timeListBeans);
}
