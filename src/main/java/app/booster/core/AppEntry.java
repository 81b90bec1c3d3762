package app.booster.core;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * An installed app as the app lists show it: package, label, icon, install time, cache size and usage.
 */
@Entity(tableName = "cleanad")
public class AppEntry {
    @Ignore
    public ApplicationInfo appInfo;
    @Ignore
    public Drawable icon;
    @PrimaryKey
    @NonNull
    public String packageName = "";
    public String label;
    public long firstInstallTime;
    public long cacheSize;
    public long usage;
    /** Memory the app's processes use (KB), as AppTaskUtils.collectAppSizes measures it. */
    @Ignore
    public int memorySize;
    @Ignore
    public int pid;
    @Ignore
    public int uid;
}
