package com.xyz.dom.bean;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An app that was just installed or replaced, as handed to its scene dialog: its package, whether it is a system
 * app, its application info and the time it was last updated.
 */
public class AppInfo implements Parcelable {
    public String packageName;
    public boolean systemApp;
    public ApplicationInfo applicationInfo;
    public long updateTime;

    public AppInfo() {
    }

    protected AppInfo(Parcel in) {
        packageName = in.readString();
        systemApp = in.readByte() != 0;
        applicationInfo = in.readParcelable(ApplicationInfo.class.getClassLoader());
        updateTime = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeByte((byte) (systemApp ? 1 : 0));
        dest.writeParcelable(applicationInfo, flags);
        dest.writeLong(updateTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
}
