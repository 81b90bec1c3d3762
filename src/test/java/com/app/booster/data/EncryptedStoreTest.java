package com.app.booster.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.booster.core.EncryptedDatabase;
import app.booster.core.EncryptedDatabase2;
import app.booster.core.HashUtils;
import app.booster.core.PreferenceStore;
import app.booster.core.StringSetStore;

/**
 * The encrypted key-value store. Its digest, key-derivation and cipher names are hidden (empty), so the key vault
 * cannot be unlocked: the store says so (writes refused, reads give the default) instead of hanging or
 * pretending, and again after a close and a reopen.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptedStoreTest {

    @Test
    public void storeWithoutItsCipherNamesRefusesValuesBeforeAndAfterReopen() {
        Context context = RuntimeEnvironment.getApplication();
        char[] password = "secret".toCharArray();
        EncryptedDatabase db = EncryptedDatabase.open(context, "vault", password);
        PreferenceStore store = db.prepare("settings");
        assertFalse(store.putString2("theme", "dark"));
        assertEquals("light", store.getString2("theme", "light"));
        assertTrue(((EncryptedDatabase2) db).isFailed());
        db.sync();
        db.close();
        assertTrue(db.isClosed());

        EncryptedDatabase reopened = EncryptedDatabase.open(context, "vault", password);
        assertNotSame(db, reopened);
        assertEquals("light", reopened.prepare("settings").getString2("theme", "light"));

        // StringSetStore opens its store under a hidden (empty) name: open() refuses it
        try {
            StringSetStore.getSetOne();
            fail();
        } catch (ExceptionInInitializerError expected) {
            assertTrue(expected.getCause() instanceof NullPointerException);
        }
    }

    @Test
    public void openChecksNameKeyModeAndPassword() {
        Context context = RuntimeEnvironment.getApplication();
        char[] key = "k1".toCharArray();
        assertNull(EncryptedDatabase.open(context, "", key));
        assertNull(EncryptedDatabase.open(context, "other", new char[0]));
        assertNull(EncryptedDatabase.openWithMode(context, "missing", key, EncryptedDatabase.MODE_OPEN_EXISTING));
        try {
            EncryptedDatabase.openWithMode(context, "store", key, EncryptedDatabase.MODE_RESERVED);
            fail();
        } catch (RuntimeException expected) {
        }
        EncryptedDatabase first = EncryptedDatabase.open(context, "store", key);
        assertSame(first, EncryptedDatabase.open(context, "store", "k1".toCharArray()));
        try {
            EncryptedDatabase.open(context, "store", "k2".toCharArray());
            fail("an open store was handed out under another password");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void openStoreOutlivesGarbageCollection() {
        Context context = RuntimeEnvironment.getApplication();
        EncryptedDatabase first = EncryptedDatabase.open(context, "kept", "k1".toCharArray());
        System.gc();
        assertSame(first, EncryptedDatabase.open(context, "kept", "k1".toCharArray()));
    }

    @Test
    public void keyMaterialSteps() {
        // IV bytes: the characters after the first, zero-padded or cut to the length
        assertArrayEquals(new byte[]{'b', 'c', 0, 0}, HashUtils.stringToBytes("abc", 4));
        assertArrayEquals(new byte[]{'b', 'c'}, HashUtils.stringToBytes("abcdef", 2));
        assertNull(HashUtils.stringToBytes(null, 4));
        // salt: password + package name + store name, the password left as it was
        char[] password = {'p', 'w'};
        char[] salted = HashUtils.mixSalt(RuntimeEnvironment.getApplication(), "db", password);
        assertEquals("pw" + RuntimeEnvironment.getApplication().getPackageName() + "db", new String(salted));
        assertArrayEquals(new char[]{'p', 'w'}, password);
        byte[] random = HashUtils.randomBytes(32);
        assertEquals(32, random.length);
        assertFalse(java.util.Arrays.equals(random, HashUtils.randomBytes(32)));
    }
}
