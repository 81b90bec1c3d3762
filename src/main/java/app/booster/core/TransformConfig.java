package app.booster.core;

public final class TransformConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "jp.wasabeef.glide.transformations";
    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME_OLD = "jp.wasabeef.glide.transformations";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
}
