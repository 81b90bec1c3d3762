package com.shoveller.wxclean.bean;

import java.util.ArrayList;

/**
 * The WeChat pictures of one day; two groups are equal when they are for the same day.
 */
public class TimeListBean {
    private long time;
    private final ArrayList<PhotoBean> photoList = new ArrayList<>();

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public ArrayList<PhotoBean> getPhotoList() {
        return photoList;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TimeListBean && ((TimeListBean) obj).time == time;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(time);
    }
}
