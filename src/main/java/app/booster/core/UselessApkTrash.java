package app.booster.core;

import android.graphics.drawable.Drawable;
import android.text.Html;

import androidx.core.content.ContextCompat;

import com.app.booster.R;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UselessApkTrash extends CheckableGroup {

    public UselessApkTrash() {
        super(null);
        this.expanded = false;
    }

    @Override
    public void collectEntries(Map<CacheType, List<CacheItem>> items) {
        List<CacheItem> apkList = items.get(CacheType.APK_FILE);
        if (apkList != null && !apkList.isEmpty()) {
            for (CacheItem item : apkList) {
                addChild(new ApkItem(item));
            }
            refreshCheckState();
            Collections.sort(children);
        }
    }

    @Override
    public Drawable getIcon() {
        return context.getResources().getDrawable(R.drawable.icon_trash_clean_useless_apks);
    }

    @Override
    public String getTitle() {
        return context.getResources().getString(R.string.useless_apk_trash_item);
    }

    public class ApkItem extends CheckableItem2 {
        private final String installDate;
        public ScanItem2 apkFile;

        public ApkItem(CacheItem item) {
            super(item, UselessApkTrash.this);
            if (!(cacheItem instanceof ScanItem2)) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            this.apkFile = (ScanItem2) item;
            installDate = new SimpleDateFormat(StringDecoder.decode(""))
                    .format(new Date(apkFile.timestamp));
        }

        public CharSequence getDescription() {
            return Html.fromHtml(UselessApkTrash.this.context.getString(
                    R.string.trash_clean_apk_dialog_content,
                    getStatus(), getVersion(), installDate, apkFile.filePath));
        }

        @Override
        public Drawable getIcon() {
            return ContextCompat.getDrawable(UselessApkTrash.this.context, R.drawable.icon_trash_clean_apk_item);
        }

        public String getInstallState() {
            if (apkFile.hasFlag(1 << 0)) {
                return "";
            } else if (apkFile.hasFlag(1 << 2)) {
                return UselessApkTrash.this.context.getString(R.string.trash_clean_apk_installed);
            } else {
                return UselessApkTrash.this.context.getString(R.string.trash_clean_apk_uninstalled);
            }
        }

        public String getVersion() {
            if (apkFile.hasFlag(1 << 0)) {
                return UselessApkTrash.this.context.getString(R.string.battery_info_value_unknown);
            }
            return apkFile.label;
        }

        @Override
        public String getTitle() {
            if (apkFile.hasFlag(1 << 0)) {
                return UselessApkTrash.this.context.getResources().getString(R.string.trash_clean_broken_apk);
            }
            return apkFile.appName;
        }
    }
}
