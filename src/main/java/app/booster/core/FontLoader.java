package app.booster.core;

import android.content.Context;
import android.graphics.Typeface;

import com.app.booster.app.BoostApplication;

public class FontLoader {
    public static final int  FONT_PRIMARY = 1;
    public static final int  FONT_SECONDARY = 2;
    public static final int  FONT_TERTIARY = 3;
    public static final int  FONT_QUATERNARY = 4;

    private static Typeface primaryTypeface;
    private static Typeface secondaryTypeface;
    private static Typeface tertiaryTypeface;
    private static Typeface quaternaryTypeface;

    private static final String  primaryFontPath = StringDecoder.decode("");
    private static final String   secondaryFontPath = StringDecoder.decode("");
    private static final String   tertiaryFontPath = StringDecoder.decode("");
    private static final String   quaternaryFontPath = StringDecoder.decode("");

    public static Typeface getTypeface(int type) {
        switch (type) {
            case FONT_PRIMARY:
                if(primaryTypeface == null){
                    primaryTypeface = Typeface.createFromAsset(BoostApplication.getInstance().getAssets(), primaryFontPath);
                }
                return primaryTypeface;

            case FONT_SECONDARY:
                if(secondaryTypeface == null){
                    secondaryTypeface = Typeface.createFromAsset(BoostApplication.getInstance().getAssets(), secondaryFontPath);
                }
                return secondaryTypeface;

            case FONT_TERTIARY:
                if(tertiaryTypeface == null){
                    tertiaryTypeface = Typeface.createFromAsset(BoostApplication.getInstance().getAssets(), tertiaryFontPath);
                }
                return tertiaryTypeface;

            case FONT_QUATERNARY:
                if(quaternaryTypeface == null){
                    quaternaryTypeface = Typeface.createFromAsset(BoostApplication.getInstance().getAssets(), quaternaryFontPath);
                }
                return quaternaryTypeface;

            default:
                if(primaryTypeface == null){
                    primaryTypeface = Typeface.createFromAsset(BoostApplication.getInstance().getAssets(), primaryFontPath);
                }
                return primaryTypeface;
        }
    }

    public static boolean isLanguageLocale(Context context) {
        try {
            if(context.getResources().getConfiguration().locale.toString().startsWith(StringDecoder.decode(""))) {
                return true;
            }
        } catch(Exception e) {
        }
        return false;
    }
}
