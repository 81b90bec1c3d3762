/*
 * Turns the scan's APP_MEM entries into checkable child rows of one group, which starts checked
 * and shows a memory icon and title from resources. Each row shows the app's icon, or the system
 * default icon when none is found, and its appPath, or its name when appPath is null.
 */
package app.booster.core;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.app.booster.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Junk result group of running apps whose memory a clean frees. */
public class AppMemoryGroup extends CheckableGroup {

    public AppMemoryGroup() {
        super(null);
        this.checked = true;
    }

    @Override
    public void collectEntries(Map<CacheType, List<CacheItem>> items) {
        List<CacheItem> apps = items.get(CacheType.APP_MEM);
        // A missing or empty list returns before refreshCheckState and the sort, leaving the
        // children as they were.
        if (apps == null || apps.isEmpty()) {
            return;
        }
        for (final CacheItem app : apps) {
            addChild(new CheckableItem2(app, this) {
                @Override
                public Drawable getIcon() {
                    Drawable icon = PackageUtils3.getAppIcon(app.name);
                    return icon != null ? icon : ContextCompat.getDrawable(context, android.R.drawable.sym_def_app_icon);
                }

                @Override
                public String getTitle() {
                    return app.appPath != null ? app.appPath : app.name;
                }
            });
        }
        refreshCheckState();
        Collections.sort(children);
    }

    @Override
    public Drawable getIcon() {
        return ContextCompat.getDrawable(context, R.drawable.icon_trash_clean_memory);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.memory_trash_item);
    }
}
