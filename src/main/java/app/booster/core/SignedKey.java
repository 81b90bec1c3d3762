package app.booster.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class SignedKey implements CacheKey {
    @NonNull
    private final String signature;
    private final long timestamp;
    private final int version;

    public SignedKey(
            @Nullable String signature,
            long timestamp,
            int version) {
        this.signature = signature == null ? "" : signature;
        this.timestamp = timestamp;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        SignedKey signatureKey = (SignedKey) o;

        if (timestamp != signatureKey.timestamp) {
            return false;
        }
        if (version != signatureKey.version) {
            return false;
        }
        return signature.equals(signatureKey.signature);

    }

    @Override
    public int hashCode() {
        int result = signature.hashCode();
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + version;
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(
                ByteBuffer.allocate(12).putLong(timestamp).putInt(version).array());
        messageDigest.update(signature.getBytes(CHARSET));
    }
}
