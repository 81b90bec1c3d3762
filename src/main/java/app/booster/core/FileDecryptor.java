package app.booster.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileDecryptor {

    public Cipher cipher;
    public InputStream sourceStream = null;
    public CrcInputStream headerStream = null;
    public LimitedInputStream boundedStream = null;
    public CipherInputStream cipherStream = null;
    public GZIPInputStream gzipStream = null;
    public byte[] keyBytes;
    public InputStream inputStream = null;
    public InputStream readStream = null;

    public boolean decryptStream(InputStream encryptedStream, long availableBytes, OutputStream outStream, Key key) throws Exception {
        Cipher primaryCipher;
        try {
            primaryCipher = Cipher.getInstance(StringDecoder.decode(""));
            primaryCipher.init(Cipher.DECRYPT_MODE, key);
        } catch (Exception e) {
            primaryCipher = null;
        }
        if (primaryCipher != null) {
            Cipher decipher = Cipher.getInstance(StringDecoder.decode(""));
            byte[] buffArray = new byte[65536];
            return decryptWithCiphers(encryptedStream, availableBytes, outStream, primaryCipher, decipher, buffArray);
        }
        return false;
    }

    public boolean decryptWithCiphers(InputStream inStream, long availableBytes, OutputStream outputStream, Cipher cipher, Cipher cipher2, byte[] buf) throws Exception {
        if (cipher == null) {
            return false;
        }
        this.sourceStream = inStream;
        this.headerStream = new CrcInputStream(this.sourceStream);
        this.inputStream = this.headerStream;
        ArchiveFormat.HeaderInfo info = ArchiveFormat.readRecord(this.headerStream);
        int headerLength = StreamIo.readInt(this.inputStream);
        byte[] decryptedKey = cipher.doFinal(info.nonce);
        cipher2.init(Cipher.DECRYPT_MODE, new SecretKeySpec(decryptedKey, StringDecoder.decode("")), new IvParameterSpec(ArchiveFormat.sha256Prefix(decryptedKey)));
        // the payload is what is left after the header length and 16 more bytes
        this.boundedStream = new LimitedInputStream(this.headerStream, availableBytes - (headerLength + 16));
        this.cipherStream = new CipherInputStream(this.boundedStream, cipher2);
        this.readStream = this.cipherStream;
        if (info.gzipCompression) {
            this.gzipStream = new GZIPInputStream(this.cipherStream, 8192);
            this.readStream = this.gzipStream;
        }
        try {
            int r = 0;
            do {
                int readCount = this.readStream.read(buf);
                if (readCount > 0) {
                    outputStream.write(buf, 0, readCount);
                }
                r = readCount;
            } while (r > 0);
        } finally {
            outputStream.close();
            this.readStream.close();
        }
        ArchiveFormat.verifyHeader(this.headerStream, this.headerStream.getChecksum(), this.headerStream.getByteCount());
        if (Flags.traceEnabled) {
            LogUtil.logInfo(StringDecoder.decode(""));
        }
        return true;
    }

    public boolean decryptFile(String source, String dest, Key key) throws Exception {
        File file = new File(source);
        long fileSize = file.length();
        if (Flags.traceEnabled) {
            LogUtil.logInfo(StringDecoder.decode("") + source + StringDecoder.decode("") + dest);
        }
        try (FileInputStream in = new FileInputStream(source); FileOutputStream out = new FileOutputStream(dest)) {
            return decryptStream(in, fileSize, out, key);
        }
    }

    public boolean checkFile(String fileName, Key key) throws Exception {
        File file = new File(fileName);
        long fileSize = file.length();
        if (Flags.traceEnabled) {
            LogUtil.logInfo(StringDecoder.decode("") + fileName + StringDecoder.decode(""));
        }
        try (FileInputStream in = new FileInputStream(fileName)) {
            return decryptStream(in, fileSize, new OutputStream() {
                @Override
                public void write(int b) throws IOException {

                }

                @Override
                public void write(byte[] b, int off, int len) throws IOException {

                }
            }, key);
        }
    }
}
