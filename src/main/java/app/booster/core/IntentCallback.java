package app.booster.core;

import android.content.Intent;

public interface IntentCallback {

    void onIntent(final Intent intent);
    void onUrl(final String url);
}
