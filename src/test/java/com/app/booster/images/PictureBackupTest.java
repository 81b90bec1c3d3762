package com.app.booster.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSImageRecoveryActivity;
import com.app.booster.ui.activity.JGSPictureBackupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.booster.core.PictureBackupActivity;

/** Picture backup lists the pictures kept in hidden folders; the chosen ones are recovered into the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureBackupTest {
    @Test
    public void listsHiddenPicturesRescansAndBacksUpTheChosen() throws Exception {
        File first = picture(".thumbnails/first.jpg", 40);
        picture(".cache/deep/second.png", 40);
        picture("DCIM/shown.jpg", 40);       // the gallery shows it already
        picture(".thumbnails/tiny.jpg", 8);  // too small to be a photo

        Activity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        View backUp = screen.findViewById(R.id.back_up_pic);
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(backUp.isEnabled());

        picture(".thumbnails/third.jpg", 40);
        screen.findViewById(R.id.re_scan_pic).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertTrue("the grid has room", list.getHeight() > 0);

        screen.findViewById(R.id.select_all).performClick();
        assertEquals(3, selected());
        // the user unticks the first picture of the grid
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.findViewById(R.id.checkbox).performClick();
        assertEquals(2, selected());
        assertTrue(backUp.isEnabled());
        backUp.performClick();
        Intent recovery = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(JGSImageRecoveryActivity.class.getName(), recovery.getComponent().getClassName());

        Robolectric.buildActivity(JGSImageRecoveryActivity.class, recovery).setup();
        File gallery = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                RuntimeEnvironment.getApplication().getString(R.string.app_name));
        waitFor(() -> gallery.list() != null && gallery.list().length == 2);
        assertTrue(first.exists());
    }

    @Test
    public void selectAllPicksAtMostNine() throws Exception {
        for (int i = 0; i < 10; i++) {
            picture(".thumbnails/p" + i + ".jpg", 40);
        }
        Activity screen = open();
        CheckBox all = screen.findViewById(R.id.select_all);
        all.performClick();
        assertEquals(PictureBackupActivity.MAX_SELECTED, selected());
        all.performClick();
        assertEquals(0, selected());
    }

    @Test
    public void recoveryShowsSuccessWhenItCopied() throws Exception {
        picture(".thumbnails/one.jpg", 40);
        Activity screen = open();
        screen.findViewById(R.id.select_all).performClick();
        screen.findViewById(R.id.back_up_pic).performClick();
        Activity recovery = Robolectric.buildActivity(JGSImageRecoveryActivity.class,
                Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        View success = recovery.findViewById(R.id.recovery_success_text);
        waitFor(() -> success.getVisibility() == View.VISIBLE);
        File copy = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                recovery.getString(R.string.app_name)), "one.jpg");
        assertEquals(new File(Environment.getExternalStorageDirectory(), ".thumbnails/one.jpg").length(), copy.length());
        recovery.findViewById(R.id.i_know).performClick();
        assertTrue(recovery.isFinishing());
    }

    // Opens the screen as the home card does and waits for its scan
    private static Activity open() throws InterruptedException {
        Activity screen = Robolectric.buildActivity(JGSPictureBackupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), JGSPictureBackupActivity.class)).setup().get();
        View progress = screen.findViewById(R.id.progress_bar);
        waitFor(() -> progress.getVisibility() == View.GONE);
        return screen;
    }

    private static int selected() {
        int count = 0;
        for (int i = 0; i < PictureBackupActivity.scannedImages.size(); i++) {
            if (PictureBackupActivity.scannedImages.get(i).isEnabled()) count++;
        }
        return count;
    }

    // A noisy PNG of about the given size in KB under the storage root
    private static File picture(String path, int kb) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        int side = (int) Math.sqrt(kb * 1024 / 3.0);
        int[] pixels = new int[side * side];
        Random random = new Random(path.hashCode());
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xff000000 | random.nextInt(0xffffff);
        Bitmap bitmap = Bitmap.createBitmap(pixels, side, side, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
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
