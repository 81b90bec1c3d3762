package app.booster.core;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfig2 {
	public Map<String, String> metaInfo = new LinkedHashMap<>();
	public Map<String, String> blockedMap = new LinkedHashMap<>();
	public Map<String, String> whitelistMap = new LinkedHashMap<>();
	public Map<String, String> priorityMap = new LinkedHashMap<>();
	public Map<String, String> aliasMap = new LinkedHashMap<>();

	public Set<String> blockedSet = new HashSet<>();
	public Set<String> whitelistSet = new HashSet<>();
	public Set<String> prioritySet = new HashSet<>();
	public Set<String> aliasSet = new HashSet<>();

	public static final String timestampKey = StringDecoder.decode("");
	public static final String versionKey = StringDecoder.decode("");
	
	public static RemoteConfig2 parse(String json) {

		if (TextUtils.isEmpty(json)) {
			if (FeatureFlags.isDebugBuild) {
				LogUtils.error(StringDecoder.decode(""));
			}

			return null;
		}

		JSONObject jObj = null;
		try {
			jObj = new JSONObject(json);
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		RemoteConfig2 config = new RemoteConfig2();

		String action = jObj.optString(StringDecoder.decode(""));
		if (!StringDecoder.decode("").equals(action)) {
			return null;
		}
		
		long timestamp = jObj.optLong(timestampKey, 0l);
		if (timestamp <= 0) {
			return null;
		}


		config.metaInfo.put(versionKey, jObj.optString(versionKey));
		config.metaInfo.put(timestampKey, String.valueOf(timestamp));

		JSONArray jBlackArr = jObj.optJSONArray(StringDecoder.decode(""));
		parseListEntries(config.blockedMap, config.blockedSet, jBlackArr);

		JSONArray jWhiteArr = jObj.optJSONArray(StringDecoder.decode(""));
		parseListEntries(config.whitelistMap, config.whitelistSet, jWhiteArr);

		JSONArray jUpdateArr = jObj.optJSONArray(StringDecoder.decode(""));
		parseListEntries(config.priorityMap, config.prioritySet, jUpdateArr);

		JSONArray jFormArr = jObj.optJSONArray(StringDecoder.decode(""));
		parseAliasEntries(config.aliasMap, config.aliasSet, jFormArr);
		return config;
	}

	private static void parseListEntries(Map<String, String> mapEntries, Set<String> setEntries,
			JSONArray jArr) {
		if (null == jArr) {
			return;
		}

		if (FeatureFlags.isDebugBuild) {
			LogUtils.debug(StringDecoder.decode("") + jArr.toString());
		}

		int count = jArr.length();
		for (int i = 0; i < count; i++) {
			JSONObject item = jArr.optJSONObject(i);
			if (null == item) {
				continue;
			}

			String packageList = item.optString(StringDecoder.decode(""));
			if (TextUtils.isEmpty(packageList)) {
				continue;
			}

			// Entries flagged with 1 only go into the set; others keep their raw JSON
			if (item.optInt(StringDecoder.decode("")) == 1) {
				setEntries.add(packageList);
			} else {
				String packages = jArr.optString(i);
				mapEntries.put(packageList, packages);
			}
		}

	}

	private static void parseAliasEntries(Map<String, String> mapEntries, Set<String> setEntries, JSONArray jArr) {
		if (null == jArr) {
			return;
		}

		int count = jArr.length();
		for (int i = 0; i < count; i++) {
			JSONObject item = jArr.optJSONObject(i);
			if (null == item) {
				continue;
			}

			String displayName = item.optString(StringDecoder.decode(""));
			String packageName = item.optString(StringDecoder.decode(""));
			String packageNames = item.optString(StringDecoder.decode(""));
			if (TextUtils.isEmpty(displayName) || TextUtils.isEmpty(packageName)) {
				continue;
			}

			if (item.optInt(StringDecoder.decode("")) == 1 || TextUtils.isEmpty(packageNames)) {
				setEntries.add(packageName);
			} else {
				mapEntries.put(packageName, jArr.optString(i));
			}
		}


	}

	public boolean isEmpty() {
		return blockedMap.isEmpty() && blockedSet.isEmpty()
				&& whitelistMap.isEmpty() && whitelistSet.isEmpty()
				&& priorityMap.isEmpty() && prioritySet.isEmpty()
				&& aliasMap.isEmpty() && aliasSet.isEmpty();
	}

}
