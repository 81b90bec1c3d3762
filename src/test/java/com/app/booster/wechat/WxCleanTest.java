package com.app.booster.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.shoveller.wxclean.activity.JGSWXCleanActivity;
import com.shoveller.wxclean.bean.PhotoBean;
import com.shoveller.wxclean.bean.TimeListBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.booster.core.CategoryDetailActivity;
import app.booster.core.CleanDataManager;
import app.booster.core.FilePaths;
import app.booster.core.PhotoCleanUtil;

/** The messenger clean as the home card opens it, on files the test puts into a messenger account folder. */
@RunWith(RobolectricTestRunner.class)
public class WxCleanTest {
    private static final long DAY = 24L * 60 * 60 * 1000;

    private static File account() {
        // an account folder of the messenger; the kinds' sub-folders in it are hidden names, so each kind takes it whole
        File dir = new File(FilePaths.accountRootDir, "0123456789abcdef0123456789abcdef");
        dir.mkdirs();
        return dir;
    }

    private static File file(File dir, String name, int size, long time) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(time);
        return file;
    }

    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void closeScreensAndRemoveFiles() {
        for (ActivityController<?> screen : screens) {
            screen.destroy();
        }
        PhotoCleanUtil.deleteRecursively(account());
    }

    private JGSWXCleanActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // the user grants the storage access the screen asks for (its permission names are hidden strings)
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        return open(Robolectric.buildActivity(JGSWXCleanActivity.class, new Intent(context, JGSWXCleanActivity.class)));
    }

    private <T extends android.app.Activity> T open(ActivityController<T> screen) {
        screens.add(screen);
        return screen.setup().get();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void scanGroupsEachKindsFilesByDay() throws Exception {
        long now = System.currentTimeMillis();
        File dir = account();
        File today = file(dir, "today.jpg", 3000, now);
        File old = file(dir, "old.gif", 1000, now - 3 * DAY);
        File older = file(dir, "older.gif", 500, now - 3 * DAY - 60_000);

        JGSWXCleanActivity activity = launch();
        waitFor(() -> !CleanDataManager.getInstance().getEmojiList().isEmpty());

        ArrayList<TimeListBean> emoji = CleanDataManager.getInstance().getEmojiList();
        assertEquals(2, emoji.size());
        assertEquals(1, emoji.get(0).getPhotoList().size());
        assertEquals(today.getPath(), emoji.get(0).getPhotoList().get(0).getPath());
        assertEquals(2, emoji.get(1).getPhotoList().size());
        long size = 0;
        for (PhotoBean photo : emoji.get(1).getPhotoList()) {
            size += photo.getSize();
            assertTrue(photo.isChecked());
        }
        assertEquals(1500, size);
    }

    @Test
    public void scanEndsWithTheTotalAndOneTapCleanDeletesIt() throws Exception {
        // other pictures come only from the saved-pictures folder (none here), so every kind reports and the scan ends
        File today = file(account(), "today.jpg", 300, System.currentTimeMillis());
        JGSWXCleanActivity clean = launch();
        waitFor(() -> clean.findViewById(com.app.booster.R.id.layout_main).getVisibility() == View.VISIBLE);
        // trash, emoji and moments each take the account folder whole
        TextView total = clean.findViewById(com.app.booster.R.id.tv_trash_all);
        assertTrue(total.getText().toString(), total.getText().toString().startsWith("900 "));
        clean.findViewById(com.app.booster.R.id.bt_clean).performClick();
        waitFor(() -> !today.exists());
        // the freed size counts up, then the result page comes in: its news tab stops at its ad rule (README, News)
        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS));
        assertEquals("setAdsEnabled", stop.getStackTrace()[0].getMethodName());
        screens.clear(); // taking the screen down meets the same stop
    }

    @Test
    public void detailDeletesExactlyTheCheckedFilesAndTheCleanScreenShowsWhatIsLeft() throws Exception {
        long now = System.currentTimeMillis();
        File dir = account();
        File today = file(dir, "today.jpg", 600, now);
        File kept = file(dir, "kept.gif", 300, now - 3 * DAY);
        File older = file(dir, "older.gif", 200, now - 3 * DAY - 60_000);

        JGSWXCleanActivity clean = launch();
        waitFor(() -> !CleanDataManager.getInstance().getEmojiList().isEmpty());
        clean.findViewById(com.app.booster.R.id.cl_emoji).performClick();
        Intent opened = Shadows.shadowOf(clean).getNextStartedActivity();
        assertEquals(CategoryDetailActivity.class.getName(), opened.getComponent().getClassName());
        CategoryDetailActivity detail = open(Robolectric.buildActivity(CategoryDetailActivity.class, opened));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // day, today.jpg, day, kept.gif, older.gif: uncheck kept.gif and delete the rest
        ViewGroup list = (ViewGroup) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup rows = (ViewGroup) list.getChildAt(1);
        assertEquals(5, rows.getChildCount());
        ViewGroup keptRow = (ViewGroup) rows.getChildAt(3);
        assertTrue(((TextView) keptRow.getChildAt(0)).getText().toString().startsWith("kept.gif"));
        keptRow.getChildAt(1).performClick();
        TextView emojiSize = clean.findViewById(com.app.booster.R.id.tv_emoji_size);
        waitFor(() -> emojiSize.getText().toString().startsWith("800 "));

        Button delete = (Button) list.getChildAt(2);
        delete.performClick();
        waitFor(() -> !today.exists() && rows.getChildCount() == 2);
        assertFalse(older.exists());
        assertTrue(kept.exists());
        // nothing left checked: the clean screen shows what is left and unchecks the kind
        waitFor(() -> emojiSize.getText().toString().startsWith("300 "));
        assertFalse(((android.widget.CompoundButton) clean.findViewById(com.app.booster.R.id.iv_emoji_check)).isChecked());
    }
}
