package app.booster.core;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Reads the stats configuration (intervals and test mode, JSON named as Stats's fields).
 */
public final class ConfigParser2 {
    private ConfigParser2() {
    }

    /** The configuration, or null when the text is not valid JSON. */
    public static Stats parseStats(String json) {
        try {
            return new Gson().fromJson(json, Stats.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
