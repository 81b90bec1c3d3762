package app.booster.core;

import android.content.Context;

/** Gives a list of names (paths) for the app it runs in. */
public interface TextProvider {
    String[] getNames(Context context);
}
