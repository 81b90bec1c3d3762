/*
 * Public constants: a flag fixed to true and five strings, each produced by StringDecoder at class
 * load, named for cipher, key, digest, signature and provider choices.
 */
package app.booster.core;

public class CryptoConstants {

    public static final boolean enabled = true;
    public static final String cipherTransform = StringDecoder.decode("");
    public static final String keyAlgorithm = StringDecoder.decode("");
    public static final String digestAlgorithm = StringDecoder.decode("");
    public static final String signatureAlgorithm = StringDecoder.decode("");
    public static final String providerName = StringDecoder.decode("");
}
