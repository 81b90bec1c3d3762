/*
 * Shows a clean offer for one package that was just installed or removed. watchPackages registers
 * a CacheRegistry listener that starts JGSTrashAppChangeDialog in a new task, carrying the package
 * name and whether it was removed. onCreate reads those extras, fills in the title and icon, and
 * then scans on a background thread: for a removed package it looks for its folders under the
 * residue dirs, and for an installed one it looks for APK files of that package. It sums their
 * sizes and hands the result back to the main thread. There the list is stored for clean(), which
 * deletes each entry.
 */
package app.booster.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSTrashAppChangeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shown after an app was installed or uninstalled: offers to delete the app's installation package (the APK files
 * of that package on storage) or what it left behind (its folders under Android/data, obb and media); the clean
 * button deletes them, the close button leaves them.
 */
public class ApkCleanDialogActivity extends BaseActivity2 {
    public static final String EXTRA_PACKAGE = "package_name";
    public static final String EXTRA_REMOVED = "package_removed";
    private static final String[] RESIDUE_DIRS = {"Android/data", "Android/obb", "Android/media"};

    private final List<File> files = new ArrayList<>();
    private String packageName;
    private boolean removed;
    private TextView contentText;

    /** Opens the dialog after each install and uninstall that the installed-app cache follows. */
    public static void watchPackages(Context context) {
        final Context app = context.getApplicationContext();
        CacheRegistry.getInstance().addListener((event, packageName) -> {
            // Only added and removed events with a package name open the dialog; every other event
            // is dropped.
            if (packageName == null || (event != CacheRegistry.EVENT_ADDED && event != CacheRegistry.EVENT_REMOVED)) {
                return;
            }
            Intent intent = new Intent(app, JGSTrashAppChangeDialog.class);
            // The context here is the application context, not an activity, so starting an
            // activity from it needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(EXTRA_PACKAGE, packageName);
            intent.putExtra(EXTRA_REMOVED, event == CacheRegistry.EVENT_REMOVED);
            app.startActivity(intent);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apk_clean_dialog);
        packageName = getIntent().getStringExtra(EXTRA_PACKAGE);
        removed = getIntent().getBooleanExtra(EXTRA_REMOVED, false);
        // Without a package name there is nothing to scan or show, so the screen closes at once.
        if (packageName == null) {
            finish();
            return;
        }
        contentText = findViewById(R.id.tv_dialog_content);
        String label = LabelCache.labelCache.get(packageName);
        // For a removed package the label cache is the only source of a label, so the package name
        // stands in. For an installed one, PackageUtils3 is asked, and if that also gives null the
        // title falls back to the package name.
        if (label == null) {
            label = removed ? packageName : PackageUtils3.getAppLabel(packageName);
        }
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(getString(
                removed ? R.string.residue_clean_title : R.string.apk_clean_title, label == null ? packageName : label));
        // A removed package has no icon to load; a lookup that fails leaves the layout's default
        // image.
        if (!removed) {
            try {
                ((ImageView) findViewById(R.id.iv_app_icon)).setImageDrawable(getPackageManager().getApplicationIcon(packageName));
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        findViewById(R.id.iv_dialog_close).setOnClickListener(v -> finish());
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> clean());
        ThreadManager.executeBackground(() -> {
            // The size of each found file or folder is counted only down to FileUtils2.MAX_DEPTH.
            final List<File> found = removed ? findResidue() : findApks(Environment.getExternalStorageDirectory(), new ArrayList<>());
            long size = 0;
            for (File file : found) {
                size += FileUtils2.getDirectorySizeToDepth(file, FileUtils2.MAX_DEPTH);
            }
            final long total = size;
            ThreadManager.postMain(() -> {
                // An empty scan closes the screen, so the dialog never offers to clean nothing.
                if (found.isEmpty()) {
                    finish();
                    return;
                }
                // files is filled only here, so a confirm tap before the scan ends deletes
                // nothing.
                files.addAll(found);
                contentText.setText(getString(removed ? R.string.residue_clean_content : R.string.apk_clean_content,
                        SizeFormatter2.formatSize(total)));
            });
        });
    }

    private List<File> findResidue() {
        List<File> found = new ArrayList<>();
        File root = Environment.getExternalStorageDirectory();
        for (String dir : RESIDUE_DIRS) {
            File folder = new File(new File(root, dir), packageName);
            if (folder.exists()) {
                found.add(folder);
            }
        }
        return found;
    }

    /** The APK files of the installed package under dir, leaving out the apps' own folders in Android. */
    private List<File> findApks(File dir, List<File> found) {
        File[] children = dir.listFiles();
        // listFiles gives null for an unreadable directory, which ends that branch.
        if (children == null) {
            return found;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Folders named Android are skipped at every level, not only at the storage root.
                if (!child.getName().equals("Android")) {
                    findApks(child, found);
                }
            } else if (child.getName().endsWith(".apk")) {
                PackageUtils3.AppInfo2 info = PackageUtils3.getArchiveInfoWithoutIcon(this, child.getPath());
                // Archives that can't be parsed give null and are skipped; an APK is kept only
                // when its package name matches.
                if (info != null && packageName.equals(info.packageName)) {
                    found.add(child);
                }
            }
        }
        return found;
    }

    private void clean() {
        for (File file : files) {
            FileUtils2.deleteAll(file);
        }
        finish();
    }
}
