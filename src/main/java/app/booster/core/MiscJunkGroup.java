/*
 * Gathers junk items of five cache types into one group that starts checked, adding one checkable
 * child row per item. Types absent from the map are skipped. After all children are added, the
 * group's check state is refreshed and the children are sorted in their natural order.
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

/** Junk result group of leftovers of removed apps, thumbnails, temp and log files and empty folders. */
public class MiscJunkGroup extends CheckableGroup {
    /**
     * Children are added in this type order before the final sort.
     */
    private static final CacheType[] TYPES = {
            CacheType.UNINSTALLED_APP, CacheType.THUMBNAIL, CacheType.TEMP_FILE,
            CacheType.LOG_FILE, CacheType.EMPTY_FOLDER
    };

    public MiscJunkGroup() {
        super(null);
        // The group starts checked before any children exist.
        this.checked = true;
    }

    @Override
    public void collectEntries(Map<CacheType, List<CacheItem>> items) {
        for (CacheType type : TYPES) {
            List<CacheItem> list = items.get(type);
            if (list == null) {
                continue;
            }
            for (final CacheItem junk : list) {
                addChild(new CheckableItem2(junk, this) {
                    @Override
                    public Drawable getIcon() {
                        return ContextCompat.getDrawable(context, R.drawable.icon_trash_clean_misc_item);
                    }

                    @Override
                    public String getTitle() {
                        // The title prefers the owning app's name, then the last path segment,
                        // e.g. "/sdcard/a/log.txt" gives "log.txt"; a null path gives "".
                        if (!TextUtils.isEmpty(junk.appName)) {
                            return junk.appName;
                        }
                        return junk.path == null ? "" : new File(junk.path).getName();
                    }
                });
            }
        }
        // Called once, after every child is added, so the group's state reflects all of them.
        refreshCheckState();
        Collections.sort(children);
    }

    @Override
    public Drawable getIcon() {
        return ContextCompat.getDrawable(context, R.drawable.icon_trash_clean_misc_item);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.misc_trash_item);
    }
}
