// Stand-in for the Xiaomi MiMo ad SDK (com.miui.zeus.mimo.sdk), which no public registry serves: called members only.
package com.miui.zeus.mimo.sdk.utils;

import com.google.gson.Gson;

/**
 * The SDK's shared Gson instance.
 */
public final class GsonHolder {
    private static final Gson GSON = new Gson();

    private GsonHolder() {
    }

    public static Gson b() {
        return GSON;
    }
}
