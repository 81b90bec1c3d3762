/*
 * Turns the scan's APP_TRASH_FILE entries into checkable rows of one group that starts checked.
 * Each row's icon is the owning app's icon, looked up by packageName or else name, with the
 * app-trash drawable as fallback.
 */
package app.booster.core;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.app.booster.R;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Junk result group of files installed apps leave behind (their trash folders). */
public class AppTrashGroup extends CheckableGroup {

    public AppTrashGroup() {
        super(null);
        this.checked = true;
    }

    @Override
    public void collectEntries(Map<CacheType, List<CacheItem>> items) {
        List<CacheItem> trash = items.get(CacheType.APP_TRASH_FILE);
        // With no entries the method returns early, without refreshing or sorting the children.
        if (trash == null || trash.isEmpty()) {
            return;
        }
        for (final CacheItem file : trash) {
            addChild(new CheckableItem2(file, this) {
                @Override
                public Drawable getIcon() {
                    Drawable icon = PackageUtils3.getAppIcon(file.packageName != null ? file.packageName : file.name);
                    return icon != null ? icon : ContextCompat.getDrawable(context, R.drawable.icon_trash_clean_app_trash);
                }

                @Override
                public String getTitle() {
                    // Titles fall back from appPath to appName to the file's last path segment, so
                    // "/sdcard/foo/cache.log" with neither set shows "cache.log".
                    // TextUtils.isEmpty skips null and empty strings alike.
                    if (!TextUtils.isEmpty(file.appPath)) {
                        return file.appPath;
                    }
                    if (!TextUtils.isEmpty(file.appName)) {
                        return file.appName;
                    }
                    return new File(file.path).getName();
                }
            });
        }
        refreshCheckState();
        // Sorted once all children are added, by the children's own ordering.
        Collections.sort(children);
    }

    @Override
    public Drawable getIcon() {
        return ContextCompat.getDrawable(context, R.drawable.icon_trash_clean_app_trash);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.app_trash_item);
    }
}
