package app.booster.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's own key material, bound to its package and signing certificate: resolveRegion() gives it in Base64
 * (request signatures carry a short hash of it), getKeyChars() as the key of the encrypted stores.
 */
public final class RegionResolver {
    private static String key;

    private RegionResolver() {
    }

    public static synchronized String resolveRegion() {
        if (key == null) {
            Context context = CoreConfig.getContext();
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(context.getPackageName().getBytes(StandardCharsets.UTF_8));
                PackageInfo info = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                if (info.signatures != null) {
                    for (Signature signature : info.signatures) {
                        digest.update(signature.toByteArray());
                    }
                }
                key = Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
            } catch (NoSuchAlgorithmException | PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return key;
    }

    public static char[] getKeyChars() {
        return resolveRegion().toCharArray();
    }
}
