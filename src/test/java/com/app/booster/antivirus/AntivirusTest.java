package com.app.booster.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSAntivirusResultActivity;
import com.app.booster.ui.activity.JGSScanAntivirusActivity;
import com.app.booster.ui.activity.JGSScanAntivirusRiskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.booster.core.AppEntry;
import app.booster.core.BatchCleaner;
import app.booster.core.Candidate;
import app.booster.core.IconAdapter;

/** The antivirus card of the home tab: scan, risks found and fixed, the safe result, leaving a scan. */
@RunWith(RobolectricTestRunner.class)
public class AntivirusTest {
    /** The scan screen as the home card opens it (AntivirusHomeCardTest taps the card itself). */
    private static JGSScanAntivirusActivity startScan() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(JGSScanAntivirusActivity.class,
                new Intent(context, JGSScanAntivirusActivity.class)).setup().get();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static ArrayList<Candidate> risks(String... labels) {
        ArrayList<Candidate> list = new ArrayList<>();
        for (String label : labels) {
            Candidate candidate = new Candidate(label);
            candidate.selected = true;
            candidate.checked = true;
            list.add(candidate);
        }
        return list;
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void scanChecksItemsInBatchesThenShowsAppIconsAndEnds() throws InterruptedException {
        JGSScanAntivirusActivity scan = startScan();
        TextView progress = scan.findViewById(R.id.tv_progress);
        RecyclerView list = scan.findViewById(R.id.rv_antivirus);
        // privacy step: 8 items in two batches of four, 30 points spread over them
        waitFor(() -> "24".equals(progress.getText().toString()));
        assertEquals(4, list.getAdapter().getItemCount());

        // the installed-app step stops on the hidden table name of the status database (AppTaskUtils); the apps are
        // handed on as BatchTask hands them
        List<AppEntry> apps = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            AppEntry app = new AppEntry();
            app.packageName = "com.example.app" + i;
            app.icon = new ColorDrawable(0xFF000000 + i);
            apps.add(app);
        }
        scan.onResult(apps);
        assertTrue(list.getAdapter() instanceof IconAdapter);
        assertEquals(10, new HashSet<>(scan.iconDrawables).size()); // ten different apps, picked at random

        // after the icons the network step runs, then the scan hands over to the risks or the safe result
        waitFor(() -> Shadows.shadowOf(scan).peekNextStartedActivity() != null);
        assertEquals("100", progress.getText().toString());
        boolean found = !scan.scanner.firstGroup.isEmpty() || !scan.scanner.secondGroup.isEmpty();
        assertEquals((found ? JGSScanAntivirusRiskActivity.class : JGSAntivirusResultActivity.class).getName(),
                Shadows.shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scan.isFinishing());
    }

    @Test
    public void risksFoundAreListedAndFixed() throws InterruptedException {
        JGSScanAntivirusActivity scan = startScan();
        scan.onFinished(risks("Privacy item 2"), risks("Net item 7"));
        Intent intent = Shadows.shadowOf(scan).getNextStartedActivity();
        assertEquals(JGSScanAntivirusRiskActivity.class.getName(), intent.getComponent().getClassName());

        JGSScanAntivirusRiskActivity risk =
                Robolectric.buildActivity(JGSScanAntivirusRiskActivity.class, intent).setup().get();
        assertTrue("the title starts after the back button",
                risk.findViewById(R.id.title_text).getLeft() >= risk.findViewById(R.id.back_btn).getRight());
        // both lists travel under one hidden extra name, so each section shows the last one
        assertEquals(2, ((LinearLayout) risk.findViewById(R.id.ll_content)).getChildCount());
        assertEquals(risk.getString(R.string.find_antivirus, "2"),
                ((TextView) risk.findViewById(R.id.tv_antivirus_nums)).getText().toString());

        risk.findViewById(R.id.tv_repair).performClick();
        assertEquals(View.GONE, risk.findViewById(R.id.ll).getVisibility());
        assertEquals(View.VISIBLE, risk.findViewById(R.id.fl_repair).getVisibility());
        waitFor(() -> Shadows.shadowOf(risk).peekNextStartedActivity() != null);
        assertEquals(JGSAntivirusResultActivity.class.getName(),
                Shadows.shadowOf(risk).getNextStartedActivity().getComponent().getClassName());
        assertEquals("100", ((TextView) risk.findViewById(R.id.tv_percent)).getText().toString());
        assertTrue(risk.isFinishing());
    }

    @Test
    public void leavingTheRisksAsksBeforeExitingUnfixed() throws InterruptedException {
        JGSScanAntivirusActivity scan = startScan();
        scan.onFinished(risks("Privacy item 1"), risks());
        JGSScanAntivirusRiskActivity risk = Robolectric.buildActivity(JGSScanAntivirusRiskActivity.class,
                Shadows.shadowOf(scan).getNextStartedActivity()).setup().get();

        risk.findViewById(R.id.back_btn).performClick();
        AlertDialog ask = latestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // cancel: stay and fix
        ShadowLooper.idleMainLooper();
        assertFalse(ask.isShowing());
        assertFalse(risk.isFinishing());

        risk.onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // exit without fixing
        ShadowLooper.idleMainLooper();
        assertTrue(risk.isFinishing());
        assertEquals(null, Shadows.shadowOf(risk).getNextStartedActivity());
    }

    @Test
    public void noRiskShowsTheSafeResult() throws InterruptedException {
        JGSScanAntivirusActivity scan = startScan();
        scan.onFinished(new ArrayList<>(), new ArrayList<>());
        Intent intent = Shadows.shadowOf(scan).getNextStartedActivity();
        assertEquals(JGSAntivirusResultActivity.class.getName(), intent.getComponent().getClassName());

        // the result page comes in; its texts, recommendation card and resume stop at hidden argument and
        // preference keys of ResultFragment (see README)
        JGSAntivirusResultActivity result = Robolectric.buildActivity(JGSAntivirusResultActivity.class, intent)
                .create().start().get();
        ShadowLooper.idleMainLooper();
        ViewGroup container = result.findViewById(R.id.result_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.findViewById(R.id.content_text) != null);
        assertEquals(result.getResources().getColor(R.color.color_76DC4B), result.getWindow().getStatusBarColor());
    }

    @Test
    public void leavingAScanAsksToStopOrGoOn() throws InterruptedException {
        JGSScanAntivirusActivity scan = startScan();
        scan.onBackPressed();
        AlertDialog ask = latestDialog();
        assertEquals(scan.getString(R.string.exit_hint_goon), ask.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // go on
        TextView progress = scan.findViewById(R.id.tv_progress);
        waitFor(() -> "24".equals(progress.getText().toString()));
        assertFalse(scan.isFinishing());

        scan.findViewById(R.id.back_btn).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // stop
        ShadowLooper.idleMainLooper();
        assertTrue(scan.isFinishing());
        assertTrue(BatchCleaner.isStopped(scan.scanner));
    }

    @Test
    public void batchesPickAtMostTwoRisksNeverTheSameNameTwiceAndCapProgress() throws InterruptedException {
        BatchCleaner cleaner = new BatchCleaner();
        cleaner.random = new java.util.Random() {
            @Override
            public int nextInt(int bound) {
                return bound - 1; // every item would be a risk
            }
        };
        List<Integer> progress = new ArrayList<>();
        int[] firstItem = {0};
        List<List<Candidate>> finished = new ArrayList<>();
        cleaner.listener = new BatchCleaner.Listener2() {
            public void onFirstItem() { firstItem[0]++; }
            public void onBatch(List<Candidate> items) { }
            public void onProgress(int value) { progress.add(value); }
            public void onFinished(ArrayList<Candidate> first, ArrayList<Candidate> second) { finished.add(second); }
            public void onResult(List<AppEntry> apps) { }
        };
        List<Candidate> items = new ArrayList<>();
        for (String label : new String[]{"a", "a", "b", "c", "d", "e", "f", "g", "h"}) {
            items.add(new Candidate(label));
        }
        cleaner.submitBatch(items, 100, false);
        waitFor(() -> !finished.isEmpty() && progress.size() == 9);

        List<Candidate> picked = finished.get(0);
        assertEquals(2, picked.size());
        assertEquals("a", picked.get(0).label);
        assertEquals("b", picked.get(1).label);
        assertFalse(items.get(1).checked); // the same name again is no second risk
        assertTrue(items.get(8).selected); // a last group of fewer than four is checked too
        assertEquals(1, firstItem[0]);
        assertEquals(Integer.valueOf(51), progress.get(0)); // 40 for the step, then 100 / 9 an item
        assertEquals(Integer.valueOf(100), progress.get(7));
    }
}
