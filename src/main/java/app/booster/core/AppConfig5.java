package app.booster.core;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.app.booster.R;

import java.io.Serializable;

public class AppConfig5 implements Serializable {

    public static int retryCount = 3;
	public final String serverUrl;
	private final boolean ready;
	public final Boolean legacyFlag;
	public final String fallbackUrl;
	public final String channel;
	public boolean enabled = true;
	public final int enterAnim;
	public final int retryDelay;

    public final int exitAnim;
	public final int delayMs;
	public boolean tokenEnabled;

    public final boolean silentMode;

	private String token;

	private static int resolveAnim(Context context, String animStr, boolean enterAnim) {
		if (animStr == null) {
			return 0;
		}

		if (animStr.equals(StringDecoder.decode(""))) {
			return enterAnim ? R.anim.slide_in_left : R.anim.slide_out_left;
		}
		if (animStr.equals(StringDecoder.decode(""))) {
			return enterAnim ? R.anim.slide_in_right: R.anim.slide_out_right;
		}
		if (animStr.equals(context.getString(R.string.pref_val_anim_fade))) {
			return enterAnim ? R.anim.fade_in : R.anim.fade_out;
		}

		return 0;
	}

	@Nullable
	public static Pair<Integer, String> takePending() {
		int tokenType = AppPreferences.getInstance().getIntValue(StringDecoder.decode(""), -1);
		String token = AppPreferences.getInstance().getStringWithDefault(StringDecoder.decode(""), "");

		if (tokenType == -1) {
			AppPreferences.getInstance().removeValue(StringDecoder.decode(""));
		}

		if ("".equals(token)) {
			AppPreferences.getInstance().removeValue(StringDecoder.decode(""));
		}

		if (tokenType == -1 || "".equals(token)) {
			return null;
		}

		return Pair.create(tokenType, token);
	}

	public static void savePending(@Nullable Pair<Integer, String> pending) {
		if (pending != null) {
			AppPreferences.getInstance().setIntValue(StringDecoder.decode(""), pending.first);
			AppPreferences.getInstance().setStringDirect(StringDecoder.decode(""), pending.second);
		} else {
			AppPreferences.getInstance().removeValue(StringDecoder.decode(""));
			AppPreferences.getInstance().removeValue(StringDecoder.decode(""));
		}
	}

	public String getToken() {
		return token;
	}

	public String getCachedKey() {
		return AppPreferences.getInstance().getStringWithDefault(StringDecoder.decode(""), "");
	}

	public void setToken(String token) {
		this.token = token;
		AppPreferences.getInstance().putValue(StringDecoder.decode(""), token);
	}

	public void setCachedKey(String value) {
		AppPreferences.getInstance().setStringDirect(StringDecoder.decode(""), value);
	}

	public AppConfig5(Context context) {
		ready = true;

		AppPreferences preferences = AppPreferences.getInstance();
		serverUrl = preferences.getStringOrNull(StringDecoder.decode(""));

		legacyFlag = Boolean.FALSE;

		fallbackUrl = preferences.getStringOrNull(StringDecoder.decode(""));

		channel = preferences.getStringWithDefault(StringDecoder.decode(""), StringDecoder.decode(""));

		enterAnim = resolveAnim(context, preferences.getStringWithDefault(StringDecoder.decode(""), StringDecoder.decode("")), true);

		retryDelay = preferences.getIntValue(StringDecoder.decode(""), 10);

		exitAnim = resolveAnim(context, preferences.getStringWithDefault(StringDecoder.decode(""), StringDecoder.decode("")), false);

		delayMs = preferences.getIntValue(StringDecoder.decode(""), 800);

        silentMode = preferences.getBooleanOrDefault(StringDecoder.decode(""), false);

		token = preferences.getStringOrNull(StringDecoder.decode(""));

		tokenEnabled = preferences.getBooleanOrDefault(StringDecoder.decode(""), false);


	}

}
