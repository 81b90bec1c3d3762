package app.booster.core;

public final class AppConstants2 {

	public static final int VERSION = 1;

	public static final boolean DEBUG = false;

	public static final String NULL_VALUE = null;
	public static final String SEPARATOR = StringDecoder.decode("");
	public static final String DEFAULT_TAG = StringDecoder.decode("");
	public static final String PREFS_NAME = StringDecoder.decode("");
}
