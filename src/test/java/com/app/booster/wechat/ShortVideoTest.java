/*
 * Runs the short-video clean screen against real files written to external storage, with
 * MediaIndex registered under the media store authority so that the screen's media query lists
 * those files. VIDEOS is the state the two halves share: video writes each file and appends it,
 * and MediaIndex.query reads the list, so every file has to exist before the screen queries.
 * Results show up later, so the tests poll with waitFor before reading DataManager's groups or the
 * list adapter. Rows are read by position only after layout has given the list real row views.
 */
package com.app.booster.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.shoveller.wxclean.activity.JGSShortVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.booster.core.DataManager;
import app.booster.core.VideoGroup;

/** The short-video clean as the home card opens it, on video files the test puts into two apps' folders. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    /**
     * Every file written by video, in the order written; the media index lists them in that same
     * order.
     */
    private static final List<File> VIDEOS = new ArrayList<>();

    /** The device's media index: lists the test's video files with the folder holding each. */
    public static class MediaIndex extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // MatrixCursor.addRow needs exactly one value per column, so this works only with a
            // two-column projection: the file path first, then the folder name.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File video : VIDEOS) {
                cursor.addRow(new Object[]{video.getPath(), video.getParentFile().getName()});
            }
            return cursor;
        }

        /**
         * The screen only reads from the index; the remaining operations return null or zero and
         * change nothing.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static File video(String folder, String name, int size) throws IOException {
        // Writes size zero bytes, so File.length reports exactly size, which is what the group
        // totals below add up.
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        // The return of mkdirs is ignored; it is false once the folder exists, as it does for each
        // app's second file.
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        VIDEOS.add(file);
        return file;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds, each advancing 100 ms of looper time and sleeping 20 ms of real time
        // so other threads can post; the final assert fails the test if the condition never held.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void groupsTheVideosByAppAndDeletesTheCheckedOnes() throws Exception {
        // Sizes are chosen so the two app totals differ: appA 4000 + 2000 = 6000 and appB 3000 +
        // 1000 = 4000.
        File a1 = video("appA", "a1.mp4", 4000);
        File a2 = video("appA", "a2.mp4", 2000);
        File b1 = video("appB", "b1.mp4", 3000);
        File b2 = video("appB", "b2.mp4", 1000);
        // Registering under MediaStore.AUTHORITY sends the screen's media store query to
        // MediaIndex.
        Robolectric.setupContentProvider(MediaIndex.class, MediaStore.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();
        // Read access is granted before start-up so the screen scans straight away; without it the
        // screen asks for permission, as the other test shows.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        JGSShortVideoActivity activity = Robolectric.buildActivity(JGSShortVideoActivity.class,
                new Intent(context, JGSShortVideoActivity.class)).setup().get();
        waitFor(() -> DataManager.getInstance().getGroups().size() == 2);
        List<VideoGroup> groups = DataManager.getInstance().getGroups();
        // appA comes first and a1 leads its items; updateDuration here returns each group's byte
        // total, 6000 and 4000.
        assertEquals("appA", groups.get(0).getName());
        assertEquals(a1.getPath(), groups.get(0).getItems().get(0).getPath());
        assertEquals(6000, groups.get(0).updateDuration());
        assertEquals(4000, groups.get(1).updateDuration());

        // check all of appA and b2 of appB, then clean
        ExpandableListView list = findList(activity.getWindow().getDecorView());
        list.expandGroup(1);
        // The list creates its row views only after a layout pass, and checkRow reads rows by
        // on-screen position.
        layout(activity);
        checkRow(list, 0);
        checkRow(list, 3);
        Button clean = findButton(activity.getWindow().getDecorView());
        assertTrue(clean.isEnabled());
        clean.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls until the checked files are gone and a single group remains, since every file of
        // appA was removed while b1 was left unchecked.
        waitFor(() -> !a1.exists() && !b2.exists() && list.getExpandableListAdapter().getGroupCount() == 1);
        assertFalse(a2.exists());
        assertTrue(b1.exists());
        // The remaining appB group holds only b1.
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void refusedStorageAccessClosesTheScreen() {
        Context context = RuntimeEnvironment.getApplication();
        JGSShortVideoActivity activity = Robolectric.buildActivity(JGSShortVideoActivity.class,
                new Intent(context, JGSShortVideoActivity.class)).setup().get();
        // Without the grant the screen asks for read access by itself; the request code is read
        // back so the answer below matches that request.
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertFalse(activity.isFinishing());
        // Denying the request makes the screen call finish, which shows up as isFinishing.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
    }

    private static void layout(android.app.Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Lays the whole window out at a fixed 1080 by 1920 so the list has real row views; idling
        // afterwards runs anything the layout pass posted.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }

    private static void checkRow(ExpandableListView list, int position) {
        // Positions count the list's row views from the top, and each row's checkbox is taken to
        // be its last child.
        ViewGroup row = (ViewGroup) list.getChildAt(position);
        ((CheckBox) row.getChildAt(row.getChildCount() - 1)).setChecked(true);
    }

    /**
     * Depth-first search that returns the first ExpandableListView in the view tree, or null when
     * there is none.
     */
    private static ExpandableListView findList(View view) {
        if (view instanceof ExpandableListView) {
            return (ExpandableListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ExpandableListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Button findButton(View view) {
        // The same depth-first search, returning the first Button whose text starts with Clean
        // data.
        if (view instanceof Button && ((Button) view).getText().toString().startsWith("Clean data")) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
