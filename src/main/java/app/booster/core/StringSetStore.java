package app.booster.core;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class StringSetStore {
    private static final String setKeyOne = StringDecoder.decode("");
    private static final String setKeyTwo = StringDecoder.decode("");
    private static final String setKeyFour = StringDecoder.decode("");
    private static final String setKeyThree = StringDecoder.decode("");

    private static EncryptedDatabase manager = EncryptedDatabase.open(CoreConfig.getContext(),  StringDecoder.decode(""), RegionResolver.getKeyChars());
    private static PreferenceStore prefs = manager.prepare(StringDecoder.decode(""));

    public static void clear() {
        prefs.clear();
    }

    public static boolean saveSetOne(Set<String> set) {
        return saveSet(setKeyOne, set);
    }

    public static Set<String> getSetOne() {
        return readSet(setKeyOne);
    }

    public static boolean saveSetTwo(Set<String> set) {
        return saveSet(setKeyTwo, set);
    }


    public static Set<String> getSetTwo() {
        return readSet(setKeyTwo);
    }

    public static boolean saveSetThree(Set<String> set) {
        return saveSet(setKeyThree, set);
    }

    public static Set<String> getSetThree() {
        return readSet(setKeyThree);
    }

    public static boolean saveSetFour(Set<String> set) {
        return saveSet(setKeyFour, set);
    }

    public static Set<String> getSetFour() {
        return readSet(setKeyFour);
    }


    public static String getString(String key) {
        return prefs.getString2(key,null);
    }


    public static boolean putString(String key, String data) {
        return prefs.putString2(key,data);
    }


    public static boolean removeString(String key) {
        return prefs.remove2(key);
    }

    private static boolean saveSet(String key, Set<String> set) {
        if (set == null || set.isEmpty()) {
            return prefs.remove2(key);
        }

        StringBuilder json = new StringBuilder();
        Iterator<String> iterator = set.iterator();
        while (iterator.hasNext()) {
            String item = iterator.next();
            if (iterator.hasNext()) {
                json.append(item);

                json.append(StringDecoder.decode(""));

            } else {
                json.append(item);
            }

        }
        return prefs.putString2(key,json.toString());

    }

    private static Set<String> readSet(String key) {
        Set<String> set = new LinkedHashSet<>();
        String saveJson = prefs.getString2(key,null);
        if (!TextUtils.isEmpty(saveJson)) {
            String[] array = saveJson.split(StringDecoder.decode(""));
            for (String value : array) {
                set.add(value);
            }
        }
        return set;
    }

}
