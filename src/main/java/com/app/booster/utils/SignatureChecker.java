package com.app.booster.utils;

/**
 * The ids under which this build is registered with the content SDKs (they are tied to the app's signature).
 */
public class SignatureChecker {
    private static final SignatureChecker INSTANCE = new SignatureChecker();

    private static final String BAIDU_ID = "booster_news";

    private SignatureChecker() {
    }

    public static SignatureChecker getInstance() {
        return INSTANCE;
    }

    /** The app id of the Baidu content feed. */
    public String getBaiduId() {
        return BAIDU_ID;
    }
}
