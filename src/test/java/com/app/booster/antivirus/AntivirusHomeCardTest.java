package com.app.booster.antivirus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.app.booster.R;
import com.app.booster.ui.activity.JGSAntivirusResultActivity;
import com.app.booster.ui.activity.JGSMainActivity;
import com.app.booster.ui.activity.JGSScanAntivirusActivity;
import com.app.booster.ui.activity.JGSScanAntivirusRiskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.booster.core.AppPrefs3;
import app.booster.core.Candidate;

/** The home tab's antivirus card: a scan first, the risks found the same day, the safe result once fixed. */
@RunWith(RobolectricTestRunner.class)
public class AntivirusHomeCardTest {
    private JGSMainActivity home;

    private String tapVirusCard() throws InterruptedException {
        Thread.sleep(600); // a second tap on the card within half a second is ignored
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        home.findViewById(R.id.cl_virus_check).performClick();
        return Shadows.shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void cardScansThenOpensTheRisksFoundUntilTheyAreFixed() throws InterruptedException {
        AppPrefs3.setPrivacyConfirmed(true);
        home = Robolectric.buildActivity(JGSMainActivity.class).setup().get();
        home.findViewById(R.id.cl_virus_check).performClick();
        Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
        JGSScanAntivirusActivity scan = Robolectric.buildActivity(JGSScanAntivirusActivity.class, intent).setup().get();
        TextView progress = scan.findViewById(R.id.tv_progress);
        AntivirusTest.waitFor(() -> "24".equals(progress.getText().toString())); // the privacy step ran

        // the scan ends with a risk found (as BatchCleaner reports it): the card opens the risks the same day
        ArrayList<Candidate> found = new ArrayList<>();
        found.add(new Candidate("Net item 3"));
        scan.onFinished(new ArrayList<>(), found);
        Intent risks = Shadows.shadowOf(scan).getNextStartedActivity();
        assertEquals(JGSScanAntivirusRiskActivity.class.getName(), tapVirusCard());

        JGSScanAntivirusRiskActivity risk =
                Robolectric.buildActivity(JGSScanAntivirusRiskActivity.class, risks).setup().get();
        risk.findViewById(R.id.tv_repair).performClick();
        AntivirusTest.waitFor(() -> Shadows.shadowOf(risk).peekNextStartedActivity() != null);
        // fixed: the card now opens the safe result
        assertEquals(JGSAntivirusResultActivity.class.getName(), tapVirusCard());
    }
}
