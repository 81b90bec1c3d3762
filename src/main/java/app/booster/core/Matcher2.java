package app.booster.core;

import androidx.annotation.Nullable;

public interface Matcher2 {

    boolean matches(@Nullable Object o);
}
