package app.booster.core;

import androidx.annotation.NonNull;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {

  String CHARSET_NAME = "UTF-8";
  Charset CHARSET = Charset.forName(CHARSET_NAME);

  boolean equals(Object o);

  int hashCode();

  void updateDiskCacheKey(@NonNull MessageDigest messageDigest);

}
