package com.app.booster.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSDetailSimilarImageActivity;
import com.app.booster.ui.activity.JGSSimilarImagefilterActivity;
import com.shoveller.wxclean.view.SmoothCheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import android.content.pm.PackageManager;
import android.widget.Button;

import app.booster.core.GalleryItem;
import app.booster.core.ImageGroup;
import app.booster.core.SimilarImageActivity;

/** The similar-image screen finds near copies among the media store's photos and deletes the picked ones. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimilarImagesTest {

    /** The media store as the test fills it: rows of id, path, size, date taken; deletes are recorded. */
    public static class Media extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();
        static final List<String> deleted = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            deleted.add(selection);
            return 1;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void emptyMediaStore() {
        Media.rows.clear();
        Media.deleted.clear();
    }

    @Test
    public void findsNearCopiesAndDeletesTheAutoSelectedOne() throws Exception {
        File sharp = photo(1, 1000, true, Color.WHITE);
        File copy = photo(2, 1400, false, Color.WHITE);
        File other = photo(3, 60_000, true, Color.BLACK);

        SimilarImageActivity activity = scan();
        ListView list = activity.findViewById(R.id.similar_list);
        assertEquals(1, list.getAdapter().getCount());
        List<GalleryItem> items = ((ImageGroup) list.getAdapter().getItem(0)).getItems();
        assertEquals(2, items.size());
        // auto-select keeps the sharpest photo of the group and picks the other
        assertEquals(copy.getPath(), activity.getSelectedItems().get(0).getLabel());
        assertEquals(1, activity.getSelectedItems().size());

        View delete = activity.findViewById(R.id.bottom_button);
        assertTrue(delete.isEnabled());
        delete.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !copy.exists());
        ShadowLooper.idleMainLooper();

        assertTrue(sharp.exists());
        assertTrue(other.exists());
        assertEquals(1, Media.deleted.size());
        // a group left with one photo has nothing similar any more
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void showsNoSimilarImagesWhenAllDiffer() throws Exception {
        photo(1, 1000, true, Color.WHITE);
        photo(2, 90_000, true, Color.BLACK);

        SimilarImageActivity activity = scan();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_button).getVisibility());
    }

    @Test
    public void autoSelectSwitchPicksAndClearsTheSelection() throws Exception {
        photo(1, 1000, true, Color.WHITE);
        photo(2, 1400, false, Color.WHITE);

        SimilarImageActivity activity = scan();
        android.widget.CompoundButton auto = activity.findViewById(R.id.auto_filt_switch);
        auto.setChecked(false);
        assertEquals(0, activity.getSelectedItems().size());
        assertFalse(activity.findViewById(R.id.bottom_button).isEnabled());
        auto.setChecked(true);
        assertEquals(1, activity.getSelectedItems().size());
        assertTrue(activity.findViewById(R.id.bottom_button).isEnabled());
    }

    @Test
    public void tappingAPhotoOpensItsGroupInTheDetailPager() throws Exception {
        photo(1, 1000, true, Color.WHITE);
        photo(2, 1400, false, Color.WHITE);

        SimilarImageActivity activity = scan();
        ViewGroup row = (ViewGroup) ((ListView) activity.findViewById(R.id.similar_list)).getChildAt(0);
        ViewGroup cell = (ViewGroup) ((ViewGroup) row.getChildAt(1)).getChildAt(0);
        cell.getChildAt(0).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(JGSDetailSimilarImageActivity.class.getName(), opened.getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(JGSDetailSimilarImageActivity.class, opened).setup().get();
        ViewPager pager = detail.findViewById(R.id.viewpager);
        SmoothCheckBox check = detail.findViewById(R.id.check);
        TextView select = detail.findViewById(R.id.select);
        RecyclerView strip = detail.findViewById(R.id.select_recycler);
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue("the photo has the room the check box leaves", pager.getHeight() > check.getHeight());
        // the kept photo is on screen, unchecked; the picked one is in the strip of selected photos
        assertFalse(check.isChecked());
        assertEquals(1, strip.getAdapter().getItemCount());
        select.performClick();
        assertTrue(check.isChecked());
        assertEquals(2, strip.getAdapter().getItemCount());
        assertEquals(detail.getString(R.string.picture_selected, "2"), select.getText().toString());
        pager.setCurrentItem(1);
        select.performClick();
        assertFalse(check.isChecked());
        assertEquals(1, strip.getAdapter().getItemCount());
    }

    // Opens the screen as the home card does, grants the storage access it asks for and waits for the scan
    private static SimilarImageActivity scan() throws InterruptedException {
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        SimilarImageActivity activity = Robolectric.buildActivity(JGSSimilarImagefilterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JGSSimilarImagefilterActivity.class))
                .setup().get();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        waitFor(() -> activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return activity;
    }

    // A 64x64 picture: a light or dark field with a bar; a blurred one has soft edges
    private static File photo(long id, long taken, boolean crisp, int background) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(background);
        Paint paint = new Paint();
        paint.setColor(background == Color.WHITE ? Color.DKGRAY : Color.LTGRAY);
        if (!crisp) {
            paint.setMaskFilter(new android.graphics.BlurMaskFilter(4, android.graphics.BlurMaskFilter.Blur.NORMAL));
        }
        canvas.drawRect(8, 20, 56, 44, paint);
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo" + id + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Media.rows.add(new Object[]{id, file.getPath(), file.length(), taken});
        return file;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }
}
