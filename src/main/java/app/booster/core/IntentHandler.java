package app.booster.core;

import android.content.Context;
import android.content.Intent;

public interface IntentHandler {

    boolean canHandleIntent(final Context context,
                            final Intent intent);

    boolean canHandlePackage(final Context context,
                             final String packageId,
                             final String pageType);

    boolean canHandleScheme(final Context context,
                            final String scheme);

    boolean canHandleSchemeHost(final Context context,
                                final String scheme,
                                final String url);
}
