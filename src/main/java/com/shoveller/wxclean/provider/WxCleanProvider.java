package com.shoveller.wxclean.provider;

import androidx.core.content.FileProvider;

import com.app.booster.app.BoostApplication;

/**
 * File provider of the WeChat clean module: hands found files to other apps for opening.
 */
public class WxCleanProvider extends FileProvider {

    /** The provider's authority: the app's package with the module's suffix. */
    public static String getAuthority() {
        return BoostApplication.getInstance().getPackageName() + ".wxclean.provider";
    }
}
