package app.booster.core;

/**
 * The encoding side of a binary codec: turns bytes, or an object of a type the codec takes, into its encoded form.
 */
public interface ByteTransform {
    byte[] transform(byte[] data);

    Object transform(Object data) throws AppException;
}
