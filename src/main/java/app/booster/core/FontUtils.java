package app.booster.core;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/** The app's display font from its assets in a given style, loaded once; the system font when the asset is missing. */
public class FontUtils {
    private static final String FONT_ASSET = StringDecoder.decode(""); // the display font that FontLoader.getTypeface loads (primaryFontPath)
    private static final Map<Integer, Typeface> cache = new HashMap<>();

    public static synchronized Typeface getTypeface(Context context, int style) {
        Typeface typeface = cache.get(style);
        if (typeface == null) {
            try {
                typeface = Typeface.create(Typeface.createFromAsset(context.getAssets(), FONT_ASSET), style);
            } catch (RuntimeException e) {
                typeface = Typeface.defaultFromStyle(style);
            }
            cache.put(style, typeface);
        }
        return typeface;
    }
}
