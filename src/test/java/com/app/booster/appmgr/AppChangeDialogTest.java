package com.app.booster.appmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSTrashAppChangeDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.booster.core.ApkCleanDialogActivity;
import app.booster.core.CacheRegistry;

/**
 * Install and uninstall prompt: when the installed-app cache learns of an install it opens the dialog offering to
 * delete the app's APK files; after an uninstall it offers to delete the folders the app left behind. Clean deletes
 * them, close keeps them, and with nothing to clean the dialog does not stay.
 */
@RunWith(RobolectricTestRunner.class)
public class AppChangeDialogTest {

    @After
    public void dropCaches() throws Exception {
        new AppManagerTest().dropCaches();
    }

    private static File write(File file, int size) throws IOException {
        assertTrue(file.getParentFile().isDirectory() || file.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** The dialog the cache's listener opened, launched as the system would. */
    private static JGSTrashAppChangeDialog openedDialog() {
        Application app = RuntimeEnvironment.getApplication();
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(JGSTrashAppChangeDialog.class.getName(), started.getComponent().getClassName());
        JGSTrashAppChangeDialog dialog = Robolectric.buildActivity(JGSTrashAppChangeDialog.class, started).setup().get();
        AppManagerTest.waitFor(() -> dialog.isFinishing()
                || ((TextView) dialog.findViewById(R.id.tv_dialog_content)).getText().length() > 0);
        return dialog;
    }

    @Test
    public void afterAnInstallTheCleanButtonDeletesTheAppsApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File root = Environment.getExternalStorageDirectory();
        File apk = write(new File(root, "Download/new.apk"), 2048);
        File other = write(new File(root, "Download/other.apk"), 1024);
        PackageInfo archive = new PackageInfo();
        archive.packageName = "com.test.fresh";
        archive.applicationInfo = new ApplicationInfo();
        Shadows.shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        PackageInfo otherArchive = new PackageInfo();
        otherArchive.packageName = "com.test.other";
        otherArchive.applicationInfo = new ApplicationInfo();
        Shadows.shadowOf(app.getPackageManager()).setPackageArchiveInfo(other.getPath(), otherArchive);
        AppManagerTest.install("com.test.fresh", "Fresh", 100, 0);

        Drawable icon = new ColorDrawable(0xFF4CAF50);
        Shadows.shadowOf(app.getPackageManager()).setApplicationIcon("com.test.fresh", icon);
        // What the cache's package receiver hands on for an install (its actions are hidden strings, README).
        CacheRegistry.getInstance().onPackageAdded("com.test.fresh");
        JGSTrashAppChangeDialog dialog = openedDialog();
        assertFalse(dialog.getIntent().getBooleanExtra(ApkCleanDialogActivity.EXTRA_REMOVED, true));
        assertEquals(dialog.getString(R.string.apk_clean_title, "Fresh"),
                ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        ImageView shown = dialog.findViewById(R.id.iv_app_icon);
        assertTrue(shown.getDrawable() == icon && shown.getHeight() > 0);

        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertFalse(apk.exists());
        assertTrue(other.exists());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void afterAnUninstallCleanDeletesTheResidueAndCloseKeepsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File root = Environment.getExternalStorageDirectory();
        File data = new File(root, "Android/data/com.test.gone");
        File obb = new File(root, "Android/obb/com.test.gone");
        write(new File(data, "files/a.bin"), 4096);
        write(new File(obb, "main.obb"), 1024);
        File kept = write(new File(root, "Android/data/com.test.stays/b.bin"), 10);
        AppManagerTest.install("com.test.gone", "Gone", 100, 0);
        CacheRegistry.getInstance().onPackageAdded("com.test.gone");
        Shadows.shadowOf(app).getNextStartedActivity();
        Shadows.shadowOf(app.getPackageManager()).removePackage("com.test.gone");

        CacheRegistry.getInstance().onPackageRemoved("com.test.gone");
        JGSTrashAppChangeDialog closed = openedDialog();
        assertTrue(closed.getIntent().getBooleanExtra(ApkCleanDialogActivity.EXTRA_REMOVED, false));
        closed.findViewById(R.id.iv_dialog_close).performClick();
        assertTrue(closed.isFinishing());
        assertTrue(data.exists());

        CacheRegistry.getInstance().onPackageRemoved("com.test.gone");
        JGSTrashAppChangeDialog dialog = openedDialog();
        dialog.findViewById(R.id.tv_dialog_confirm).performClick();
        assertFalse(data.exists());
        assertFalse(obb.exists());
        assertTrue(kept.exists());
        assertTrue(dialog.isFinishing());

        // Nothing left to clean: the dialog closes by itself.
        CacheRegistry.getInstance().onPackageRemoved("com.test.gone");
        assertTrue(openedDialog().isFinishing());
    }
}
