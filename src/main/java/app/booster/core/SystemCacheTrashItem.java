/*
 * Builds the system-cache junk group from the APP_CACHE entries of a scan result, with one
 * checkable child per cache, and gives the group its own icon and title.
 */
package app.booster.core;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.app.booster.R;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Junk result group of installed apps' cache folders. */
public class SystemCacheTrashItem extends CheckableGroup {

    public SystemCacheTrashItem() {
        super(null);
        this.checked = true;
    }

    @Override
    public void collectEntries(Map<CacheType, List<CacheItem>> items) {
        List<CacheItem> caches = items.get(CacheType.APP_CACHE);
        // With no app caches the group is left unchanged, with no check-state refresh and no sort.
        if (caches == null || caches.isEmpty()) {
            return;
        }
        for (final CacheItem cache : caches) {
            addChild(new CheckableItem2(cache, this) {
                @Override
                public Drawable getIcon() {
                    Drawable icon = PackageUtils3.getAppIcon(cache.name);
                    // Falls back to the platform's default app icon when no icon is found for the
                    // package.
                    return icon != null ? icon : ContextCompat.getDrawable(context, android.R.drawable.sym_def_app_icon);
                }

                @Override
                public String getTitle() {
                    return cache.appPath != null ? cache.appPath : cache.name;
                }
            });
        }
        // Runs once after all children are added; the children are then put in their natural
        // order.
        refreshCheckState();
        Collections.sort(children);
    }

    @Override
    public Drawable getIcon() {
        return ContextCompat.getDrawable(context, R.drawable.icon_trash_clean_system_cache);
    }

    @Override
    public String getTitle() {
        return context.getString(R.string.system_cache_trash_item);
    }
}
