package com.app.booster.report;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;
import android.view.View;

import com.app.booster.R;
import com.app.booster.app.BoostApplication;
import com.app.booster.ui.activity.JGSMainActivity;
import com.sdk.engine.RiskControlEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.booster.core.AesDecryptor;
import app.booster.core.AppPrefs3;
import app.booster.core.CipherOutputStream;
import app.booster.core.DeviceIdentity;
import app.booster.core.DeviceInfo2;
import app.booster.core.HexCodec;
import app.booster.core.CipherEngine;
import app.booster.core.RiskHelper;
import app.booster.core.RiskIdProvider;

/** Device identity, the cipher streams and codecs, and the risk checks. */
@RunWith(RobolectricTestRunner.class)
public class IdentityAndRiskTest {
    private static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);

    @Test
    public void deviceIdIsMadeOnceAndKeptAcrossRuns() {
        Context context = RuntimeEnvironment.getApplication();
        String id = DeviceInfo2.getUserId(context);
        assertNotNull(id);
        assertFalse(id.isEmpty());
        DeviceIdentity.deviceId = null; // a new process reads it back from the preferences
        assertEquals(id, DeviceInfo2.getUserId(context));
    }

    @Test
    public void cipherStreamDecryptsWhatItEncrypted() throws Exception {
        byte[] plain = "events of the day, several blocks long......".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream sealed = new ByteArrayOutputStream();
        CipherOutputStream encrypting = new CipherOutputStream(sealed, new CipherEngine(aes(Cipher.ENCRYPT_MODE), null), true);
        encrypting.write(plain, 0, 10);
        encrypting.write(plain, 10, plain.length - 10);
        encrypting.close();
        assertFalse(new String(sealed.toByteArray(), StandardCharsets.ISO_8859_1).contains("events"));

        ByteArrayOutputStream opened = new ByteArrayOutputStream();
        CipherOutputStream decrypting = new CipherOutputStream(opened, new CipherEngine(null, aes(Cipher.DECRYPT_MODE)), false);
        for (byte b : sealed.toByteArray()) {
            decrypting.write(b);
        }
        decrypting.close();
        assertArrayEquals(plain, opened.toByteArray());

        String base64 = Base64.encodeToString(aes(Cipher.ENCRYPT_MODE).doFinal(plain), Base64.NO_WRAP);
        assertEquals(new String(plain, StandardCharsets.UTF_8),
                AesDecryptor.decryptAes(base64, Base64.encodeToString(KEY, Base64.NO_WRAP)));
    }

    @Test
    public void hexCodecRoundTripsAndRefusesOddInput() throws Exception {
        byte[] data = {0, 15, 16, (byte) 0xab, (byte) 0xff};
        assertEquals("000f10abff", HexCodec.toHexString(data));
        assertArrayEquals(data, HexCodec.decodeHex("000F10ABFF".toCharArray()));
        try {
            HexCodec.decodeHex("abc".toCharArray());
            throw new AssertionError("odd length accepted");
        } catch (app.booster.core.SdkException expected) {
        }
    }

    @Test
    public void riskEngineIdIsCachedAndAFailureLeavesNone() {
        RiskIdProvider.uuid = null;
        RiskControlEngine.failNext = true;
        assertNull(RiskIdProvider.fetchUuid("10.0.0.2"));
        String id = RiskIdProvider.fetchUuid("10.0.0.2");
        assertNotNull(id);
        assertEquals(id, RiskIdProvider.fetchUuid("10.0.0.3"));
    }

    @Test
    public void recordedRiskTagRestrictsTheApp() {
        assertFalse(BoostApplication.clearUpgradeFlag());
        RiskHelper.addRiskTag("emulator");
        assertTrue(RiskHelper.getRiskTags().contains("emulator"));
        assertTrue(BoostApplication.clearUpgradeFlag());
        // the no-risk rule is off: the home tab shows no tip, and leaving from the exit dialog skips the exit screen
        AppPrefs3.setPrivacyConfirmed(true);
        JGSMainActivity main = Robolectric.buildActivity(JGSMainActivity.class).setup().get();
        assertEquals(View.GONE, main.findViewById(R.id.permission_tips).getVisibility());
        main.onBackPressed();
        main.findViewById(R.id.bt_cancel).performClick();
        assertTrue(main.isFinishing());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    private static Cipher aes(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"));
        return cipher;
    }
}
