package app.booster.core;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface UpdateListener<S> {
  void onUpdate(@NonNull S target, float value, boolean stateChanged);
}
