package app.booster.core;

/**
 * The decoding side of a binary codec: turns encoded bytes, or an encoded object, back into the original bytes.
 */
public interface CipherStep {
    byte[] transform2(byte[] data) throws SdkException;

    Object encode(Object data) throws SdkException;
}
