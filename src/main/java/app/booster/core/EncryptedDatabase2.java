/*
 * The constructor digests the password, opens the helper and posts unlock to the worker thread.
 * unlock builds the KeyVault, then, under the object's lock, records whether it failed, marks
 * initialization done and wakes the waiters. prepare returns a namespace's SecureCache at once,
 * and on the worker waits for initialization before handing it the vault's session, or null once
 * unlock failed or the database was closed. close, reset and sync each walk a copy of the cache
 * map taken under the map's lock.
 */
package app.booster.core;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The encrypted database behind {@link EncryptedDatabase#open}: one SQLite file, a {@link KeyVault} unlocked by the
 * password on the worker thread, and a {@link SecureCache} with its own session key for each prepared namespace.
 */
public class EncryptedDatabase2 extends EncryptedDatabase {
    /**
     * Namespace in the same database file that holds the vault's keys, apart from the data
     * namespaces.
     */
    private static final String KEY_NAMESPACE = "#keys";

    private final String name;
    /**
     * A SHA-256 digest kept for matchesPassword, in place of the password characters.
     */
    private final byte[] passwordDigest;
    private final DbHelper dbHelper;
    private final Map<String, SecureCache> caches = new HashMap<>();
    private KeyVault vault;
    private boolean initialized = false;
    private volatile boolean failed = false;
    private volatile boolean closed = false;

    public EncryptedDatabase2(Context context, String name, char[] password, int mode) {
        this.name = name;
        this.passwordDigest = digest(password);
        this.dbHelper = new DbHelper(context, name);
        // The salted password is computed on the calling thread, and the worker's runnable
        // captures the result.
        final char[] salted = HashUtils.mixSalt(context, name, password);
        ThreadUtils.postToWorker(new Runnable() {
            @Override
            public void run() {
                unlock(salted);
            }
        });
    }

    private void unlock(char[] salted) {
        // ready stays false when KeyVault throws, so a failed unlock still ends with failed set
        // and the waiters released.
        boolean ready = false;
        try {
            vault = new KeyVault(name, new BlobStore(dbHelper, name, KEY_NAMESPACE), salted);
            ready = vault.isReady() && vault.hasStoredKey();
        } catch (Exception e) {
            LogUtil.logInfoWithThrowable(name, e);
        }
        // initialized is set and notifyAll called under the same lock that awaitInitialized waits
        // on, so a waiter cannot miss the wake-up.
        synchronized (this) {
            failed = !ready;
            initialized = true;
            notifyAll();
        }
    }

    private static byte[] digest(char[] password) {
        try {
            ByteBuffer bytes = Charset.forName("UTF-8").encode(CharBuffer.wrap(password));
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(bytes);
            return md.digest();
        } catch (Exception e) {
            // Any encoding or digest exception yields an empty array rather than propagating.
            return new byte[0];
        }
    }

    public boolean matchesPassword(char[] password) {
        // MessageDigest.isEqual compares the whole arrays instead of stopping at the first
        // differing byte.
        return MessageDigest.isEqual(passwordDigest, digest(password));
    }

    /** Blocks until the key vault has been unlocked or has failed. */
    public synchronized void awaitInitialized() {
        while (!initialized) {
            try {
                // The loop absorbs spurious wake-ups. An interrupt ends the wait early, whether or
                // not initialization has finished.
                wait();
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public String getName() {
        return name;
    }

    public boolean isFailed() {
        return failed;
    }

    @Override
    public PreferenceStore prepare(final String namespace) {
        synchronized (caches) {
            SecureCache cache = caches.get(namespace);
            // An open cache is reused, so a namespace has one live cache; a closed one is replaced
            // under the same key.
            if (cache != null && !cache.closed) {
                return cache;
            }
            final SecureCache created = new SecureCache(dbHelper, this, namespace);
            caches.put(namespace, created);
            ThreadUtils.postToWorker(new Runnable() {
                @Override
                public void run() {
                    awaitInitialized();
                    // failed and closed are read after the wait, so a database closed before the
                    // load gets a null session.
                    created.finishLoad(failed || closed ? null : vault.loadSession(namespace));
                }
            });
            return created;
        }
    }

    @Override
    public void close() {
        // closed is set first so that loads still waiting on the worker see it and pass null.
        closed = true;
        // The caches are closed from a copy, without holding the map's lock.
        for (SecureCache cache : snapshot()) {
            cache.close();
        }
        dbHelper.close();
    }

    /** Removes the values of every prepared namespace. */
    @Override
    public void reset() {
        for (SecureCache cache : snapshot()) {
            // Caches whose load failed are skipped.
            if (!cache.isFailed()) {
                cache.clear();
            }
        }
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    /** Blocks until the pending writes of every namespace are on disk. */
    @Override
    public void sync() {
        for (SecureCache cache : snapshot()) {
            cache.drainPending();
        }
    }

    private List<SecureCache> snapshot() {
        synchronized (caches) {
            return new ArrayList<>(caches.values());
        }
    }
}
