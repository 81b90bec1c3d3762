/*
 * Builds and parses a chunked container: a header holding a key digest and a wrapped session key,
 * a run of encrypted and optionally raw-deflate-compressed chunks, then a footer with a checksum
 * and byte count. The writer calls initKeys, which loads both keys and wraps a fresh session key
 * with the private key, then writeHeader, deflateAndEncrypt plus writeChunk for each chunk, and
 * writeFooter. The reader needs setPublicKey before decryptPayload, which checks the header
 * against a digest of the public key and a timestamp, unwraps the session key with the public key,
 * decodes each chunk and checks the footer. Every field after the header string is preceded by the
 * same int marker, and the deflate and inflate buffers are instance state reused across calls.
 */
package app.booster.core;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoStreamCodec {
  /**
   * Written before every header field, chunk and footer, and checked by readMagic on the way back
   * in.
   */
  private static final int chunkMarker =
      1635010898; // magic number identifying chunk boundaries
  /**
   * Added to the pre-footer byte count when the footer is checked; writeFooter adds the same 16 as
   * a literal, so the two must change together.
   */
  private static final int footerLength = 16;
  private static final String headerMagic = StringDecoder.decode("");
  private static final String footerMagic = StringDecoder.decode("");

  public static final String digestAlgorithm = StringDecoder.decode("");

  private static final int formatVersion = 2;
  private static final int bufferSize = 8 * 1024; // IO buffer size in bytes
  private PrivateKey privateKey;
  private PublicKey publicKey;
  private Cipher privateKeyCipher;
  private Cipher sessionCipher;
  private Cipher publicKeyCipher;
  private byte[] publicKeyBytes;
  private KeyGenerator keyGenerator;
  /**
   * Starts at bufferSize and only grows; a larger buffer stays in place for later calls.
   */
  private byte[] deflateBuffer = new byte[bufferSize]; // used in deflateAndEncrypt
  private byte[] inflateBuffer = new byte[bufferSize]; // used in decryptAndInflate
  private SecretKey sessionKey;
  private byte[] wrappedSessionKey;

  /** Silently closes a Closeable without throwing on error. */
  private void closeQuietly(Closeable closeable) {
    try {
      if (closeable != null) closeable.close();
    } catch (Throwable ignore) {
    }
  }

  /** Represents the fixed-format file header. */
  public class Header {
    public String magic;
    public byte[] keyDigest;
    public byte[] wrappedKey;
    public boolean compressed;
    public int chunkCount;
  }

  /**
   * Reads and validates the file header, returning a Header object populated with the parsed
   * values.
   */
  public Header readHeader(CrcInputStream crc, byte[] publicKeyBytesDigest) throws IOException {
    // The header must be the first thing read, because the stored byte count is compared against
    // the stream's running total from zero.
    if (crc.getByteCount() != 0L) throw new IOException(StringDecoder.decode(""));
    var actual = StreamIo.readString(crc, CryptoStreamCodec.headerMagic.length());
    // The marker follows the magic string on disk, so it is consumed before the string is
    // compared.
    readMagic(crc);
    if (!actual.equals(CryptoStreamCodec.headerMagic))
      throw new IOException(StringDecoder.decode("") + actual);
    var keyDigest = StreamIo.readBytes(crc);
    readMagic(crc);
    if (!Arrays.equals(publicKeyBytesDigest, keyDigest))
      throw new IOException(
          StringDecoder.decode("")
              + HexCodec.toHexString(publicKeyBytesDigest)
              + StringDecoder.decode("")
              + HexCodec.toHexString(keyDigest));
    var wrappedKey = StreamIo.readBytes(crc);
    readMagic(crc);
    var compressed = StreamIo.readBoolean(crc);
    readMagic(crc);
    var chunkCount = StreamIo.readInt(crc);
    readMagic(crc);
    // writeHeader stores the byte count including this int itself, so the total after reading it
    // must equal the stored value exactly.
    var expectedByteCount = StreamIo.readInt(crc);
    if (crc.getByteCount() != expectedByteCount)
      throw new IOException(
          StringDecoder.decode("") + expectedByteCount + StringDecoder.decode("") + crc.getByteCount());
    Header header = new Header();
    header.magic = actual;
    header.keyDigest = keyDigest;
    header.wrappedKey = wrappedKey;
    header.compressed = compressed;
    header.chunkCount = chunkCount;
    return header;
  }

  public PrivateKey loadPrivateKey(KeyFactory keyFactory, String pemKey) {
    if (!keyFactory.getAlgorithm().equals(StringDecoder.decode("")))
      throw new RuntimeException(StringDecoder.decode("") + keyFactory.getAlgorithm());
    // Flag 0 is the default Base64 mode; the string must hold the Base64 body of a PKCS#8 key.
    var bs = Base64.decode(pemKey, 0);
    if (bs == null) throw new RuntimeException(StringDecoder.decode(""));
    try {
      return keyFactory.generatePrivate(new PKCS8EncodedKeySpec(bs));
    } catch (Exception e) {
      throw new RuntimeException(StringDecoder.decode(""), e);
    }
  }

  public Cipher createKeyCipher(int mode, Key key) {
    try {
      var cipher = Cipher.getInstance(StringDecoder.decode(""));
      cipher.init(mode, key);
      return cipher;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Cipher createSymmetricCipher(int mode, byte[] keyBytes) {
    try {
      var cipher = Cipher.getInstance(StringDecoder.decode(""));
      var str = new SecretKeySpec(keyBytes, StringDecoder.decode(""));
      // The IV is derived from the key bytes, so encryptor and decryptor build the same IV from
      // the same key and it never has to be stored in the stream.
      var ivParameterSpec = new IvParameterSpec(ArchiveFormat.sha256Prefix(keyBytes));
      cipher.init(mode, str, ivParameterSpec);
      return cipher;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void generateSessionKey() throws Exception {
    sessionKey = keyGenerator.generateKey();
    sessionCipher = createSymmetricCipher(Cipher.ENCRYPT_MODE, sessionKey.getEncoded());
    // The session key is wrapped with the private key, and decryptPayload unwraps it with the
    // public key cipher in decrypt mode.
    wrappedSessionKey = privateKeyCipher.doFinal(sessionKey.getEncoded());
  }

  /** Writes the file header. */
  public void writeHeader(CrcOutputStream crc, byte[] publicKeyBytesDigest, boolean compressed, int chunkCount) throws IOException {
    // Only valid on a fresh stream, since the byte count written at the end assumes counting
    // started at zero.
    if (crc.getBytesWritten() != 0)
      throw new RuntimeException(StringDecoder.decode(""));
    // header
    StreamIo.writeString(crc, headerMagic);
    // public key digest
    StreamIo.writeInt(crc, chunkMarker);
    StreamIo.writeBytes(crc, publicKeyBytesDigest);
    // wrapped key
    StreamIo.writeInt(crc, chunkMarker);
    StreamIo.writeBytes(crc, wrappedSessionKey);
    // compressed
    StreamIo.writeInt(crc, chunkMarker);
    StreamIo.writeBoolean(crc, compressed);
    // chunk count
    StreamIo.writeInt(crc, chunkMarker);
    StreamIo.writeInt(crc, chunkCount);
    StreamIo.writeInt(crc, chunkMarker);
    // Example: if 60 bytes are written so far, 64 is stored, counting the 4-byte int about to be
    // written.
    var x = crc.getBytesWritten();
    StreamIo.writeInt(crc,  (int)x + 4); // byte count
  }

  /** Reads the binary file footer. */
  public void readFooter(InputStream in, long crc, long byteCount) throws IOException {
    // file footer
    readMagic(in);
    var fileFooterCrc = StreamIo.readInt(in);
    // The checksum is passed in from before the footer was read, so it covers header and chunks
    // but not the footer; only the low 32 bits are compared.
    if ((int) crc != fileFooterCrc)
      throw new RuntimeException(
          StringDecoder.decode("")
              + Long.toHexString(crc)
              + StringDecoder.decode("")
              + Long.toHexString(fileFooterCrc));
    var fileFooterByteCount = StreamIo.readInt(in);
    if (footerLength + byteCount != fileFooterByteCount)
      throw new RuntimeException(StringDecoder.decode("") + byteCount + StringDecoder.decode("") + fileFooterByteCount);
    var fileFooterMagic = StreamIo.readString(in, CryptoStreamCodec.footerMagic.length());
    if (!fileFooterMagic.equals(CryptoStreamCodec.footerMagic))
      throw new RuntimeException(StringDecoder.decode(""));
  }

  /** Writes the binary file footer. */
  public void writeFooter(OutputStream out, long crcValue, long byteCountValue)
      throws IOException {
    StreamIo.writeInt(out, chunkMarker);
    StreamIo.writeInt(out, (int) crcValue); // checksum
    // The stored count is the pre-footer byte count plus 16, which readFooter checks using
    // footerLength.
    StreamIo.writeInt(out, (int) byteCountValue + 16); // byte count
    StreamIo.writeString(out, footerMagic);
  }

  public void writeChunk(OutputStream out, byte[] bytes) throws IOException {
    StreamIo.writeInt(out, chunkMarker);
    // encoded bytes
    StreamIo.writeBytes(out, bytes);
  }

  public void setPublicKey(String pemKey) throws NoSuchAlgorithmException {
    if (pemKey == null) throw new RuntimeException(StringDecoder.decode(""));
    var keyFactory = KeyFactory.getInstance(StringDecoder.decode(""));
    publicKey = loadPublicKey(keyFactory, pemKey);
    publicKeyBytes = publicKey.getEncoded();
    // Only this method sets publicKeyCipher, so decryptPayload needs it even after initKeys.
    publicKeyCipher = createKeyCipher(Cipher.DECRYPT_MODE, publicKey);
  }

  public void initKeys(String privatePemKey, String publicPemKey) throws Exception {
    if (privatePemKey == null) throw new RuntimeException(StringDecoder.decode(""));
    if (publicPemKey == null) throw new RuntimeException(StringDecoder.decode(""));
    var keyFactory = KeyFactory.getInstance(StringDecoder.decode(""));
    privateKey = loadPrivateKey(keyFactory, privatePemKey);
    privateKeyCipher = createKeyCipher(Cipher.ENCRYPT_MODE, privateKey);
    publicKey = loadPublicKey(keyFactory, publicPemKey);
    publicKeyBytes = publicKey.getEncoded();
    // Clamps the key size to between 128 and 256 bits: a limit of 128 gives 128, an unlimited
    // policy gives 256.
    var keySize = Math.min(256, Cipher.getMaxAllowedKeyLength(StringDecoder.decode("")));
    keySize = Math.max(keySize, 128);
    keyGenerator = KeyGenerator.getInstance(StringDecoder.decode(""));
    keyGenerator.init(keySize);
    // create and wrap the session key
    generateSessionKey();
  }

  /** Reads a binary chunk. */
  public byte[] readChunk(InputStream in) throws IOException {
    // encoded bytes
    readMagic(in);
    return StreamIo.readBytes(in);
  }

  /** Computes a digest over the public key bytes and the given timestamp bytes. */
  public byte[] computeDigest(MessageDigest digest, byte[] timestampBytes) {
    if (!digest.getAlgorithm().equals(digestAlgorithm))
      throw new RuntimeException(StringDecoder.decode("") + digest.getAlgorithm());
    // Reset first so leftover input from an earlier use of the same MessageDigest does not change
    // the result.
    digest.reset();
    // public key bytes
    digest.update(
        publicKeyBytes,
        0,
        publicKeyBytes.length);
    // timestamp
    digest.update(timestampBytes, 0, timestampBytes.length);
    return digest.digest();
  }

  /**
   * Applies decryption followed by optional decompression, since encryption is applied after
   * compression.
   */
  public byte[] decryptAndInflate(Cipher cipher, byte[] input, boolean compress)
      throws IllegalBlockSizeException, BadPaddingException, DataFormatException {
    byte[] decrypted;
    if (compress) {
      decrypted = cipher.doFinal(input);
      // True selects raw deflate with no zlib header, matching the Deflater built with nowrap in
      // deflateAndEncrypt.
      Inflater inflater = new Inflater(true);
      var inflatedLength = 0;
      try {
      inflater.setInput(decrypted);
      while (!inflater.finished()) {
        inflatedLength +=
            inflater.inflate(this.inflateBuffer, inflatedLength, this.inflateBuffer.length - inflatedLength);
        // Example: 20000 inflated bytes fill 8192, grow the buffer to 16384, fill again, grow to
        // 24576, and the loop ends with 20000 bytes copied out below.
        if (inflatedLength >= this.inflateBuffer.length) { // buffer full; expand
          var expanded = new byte[this.inflateBuffer.length + bufferSize];
          System.arraycopy(this.inflateBuffer, 0, expanded, 0, inflatedLength);
          this.inflateBuffer = expanded;
        }
      }
      } finally {
        inflater.end();
      }
      // The shared buffer may be larger than the data, so only inflatedLength bytes are copied
      // into the returned array.
      decrypted = new byte[inflatedLength];
      System.arraycopy(this.inflateBuffer, 0, decrypted, 0, inflatedLength);
    } else {
      decrypted = cipher.doFinal(input);
    }
    return decrypted;
  }

  public byte[] deflateAndEncrypt(byte[] input, boolean compress)
      throws IllegalBlockSizeException, BadPaddingException {
    byte[] encryptedOutput;
    if (compress) {
      Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);

      deflater.setInput(input, 0, input.length);
      // finish marks the input complete, so deflate keeps producing output until finished returns
      // true.
      deflater.finish();
      var totalDeflated = 0;
      while (!deflater.finished()) {
        totalDeflated += deflater.deflate(this.deflateBuffer, totalDeflated, this.deflateBuffer.length - totalDeflated);

        if (totalDeflated >= this.deflateBuffer.length) { // buffer full; expand
          byte[] expanded = new byte[this.deflateBuffer.length + bufferSize];
          System.arraycopy(this.deflateBuffer, 0, expanded, 0, totalDeflated);
          this.deflateBuffer = expanded;
        }
      }

      deflater.end();
      // doFinal resets the cipher to its initialised state, so the same sessionCipher encrypts
      // every chunk with the same key and IV.
      encryptedOutput = sessionCipher.doFinal(this.deflateBuffer, 0, totalDeflated);
    } else {
      encryptedOutput = sessionCipher.doFinal(input);
    }
    return encryptedOutput;
  }

  /** Decrypts a payload and returns decrypted blocks. */
  public byte[][] decryptPayload(byte[] input, int offset, int length, long timestamp)
      throws Exception {

    InputStream bin = null;
    CrcInputStream in = null;
    try {

      bin = new ByteArrayInputStream(input, offset, length);
      in = new CrcInputStream(bin);

      // validate header
      MessageDigest digest = MessageDigest.getInstance(CryptoStreamCodec.digestAlgorithm);
      // The timestamp enters the digest as the bytes of its decimal text; for 42 that is the
      // characters 4 and 2, and the writer must have hashed the same value.
      byte[] keyDigest = computeDigest(digest, String.valueOf(timestamp).getBytes());
      Header header =
              readHeader(
                      in, keyDigest);

      // Unwrapping needs publicKeyCipher from setPublicKey; the recovered key bytes also give the
      // IV inside createSymmetricCipher.
      var cipher = createSymmetricCipher(Cipher.DECRYPT_MODE, publicKeyCipher.doFinal(header.wrappedKey));
      byte[][] results = new byte[header.chunkCount][];
      for (var i = 0; i < header.chunkCount; i++) {
        results[i] =
                decryptAndInflate(cipher, readChunk(in), header.compressed);
      }
      // Checksum and byte count are read before readFooter consumes the footer, so both describe
      // only the header and chunks.
      readFooter(in, in.getChecksum(), in.getByteCount());
      return results;
    } finally {
      // The CRC wrapper is closed before the byte array stream it wraps; failures on close are
      // ignored.
      closeQuietly(in);
      closeQuietly(bin);
    }
  }

  /** Reads and validates the binary magic number. */
  public int readMagic(InputStream in) throws IOException {
    int magic = StreamIo.readInt(in);
    // The unexpected value is reported in hex so misaligned reads can be spotted.
    if (magic != chunkMarker)
      throw new IOException(StringDecoder.decode("") + Integer.toHexString(magic));
    return magic;
  }

  public PublicKey loadPublicKey(KeyFactory keyFactory, String pemKey) {
    if (!keyFactory.getAlgorithm().equals(StringDecoder.decode("")))
      throw new RuntimeException(StringDecoder.decode("") + keyFactory.getAlgorithm());
    var bs = Base64.decode(pemKey, 0);
    if (bs == null) throw new RuntimeException(StringDecoder.decode(""));
    try {
      return keyFactory.generatePublic(new X509EncodedKeySpec(bs));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
}
