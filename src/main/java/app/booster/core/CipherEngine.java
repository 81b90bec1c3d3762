package app.booster.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * Streaming cipher engine behind CipherOutputStream: encrypt() feeds bytes to encrypt and decrypt() bytes to
 * decrypt (a count of -1 finishes), pendingCount() tells how many output bytes wait and takePending() takes them.
 */
public class CipherEngine {
    private final Cipher encryptor;
    private final Cipher decryptor;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();

    public CipherEngine(Cipher encryptor, Cipher decryptor) {
        this.encryptor = encryptor;
        this.decryptor = decryptor;
    }

    private void feed(Cipher cipher, byte[] data, int offset, int count) throws IOException {
        try {
            byte[] out = count < 0 ? cipher.doFinal() : cipher.update(data, offset, count);
            if (out != null) {
                pending.write(out, 0, out.length);
            }
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public void encrypt(byte[] data, int offset, int count) throws IOException {
        feed(encryptor, data, offset, count);
    }

    public void decrypt(byte[] data, int offset, int count) throws IOException {
        feed(decryptor, data, offset, count);
    }

    public int pendingCount() {
        return pending.size();
    }

    public int takePending(byte[] buffer, int offset, int length) {
        byte[] all = pending.toByteArray();
        int count = Math.min(length, all.length);
        System.arraycopy(all, 0, buffer, offset, count);
        pending.reset();
        pending.write(all, count, all.length - count);
        return count;
    }
}
