package app.booster.core;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.app.booster.R;
import com.app.booster.app.BoostApplication;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 多语言设置
 */
public class LocaleHelper {


    /**
     * 支持的语言
     */
    public static final Locale[] SUPPORTED_LOCALES = {
            new Locale(StringDecoder.decode("")),
            new Locale(StringDecoder.decode("")),
            new Locale(StringDecoder.decode("")),
            new Locale(StringDecoder.decode("")),
            new Locale(StringDecoder.decode(""),
                    StringDecoder.decode("")),
            new Locale(StringDecoder.decode("")),
            new Locale(StringDecoder.decode("")),
            new Locale(StringDecoder.decode(""),
                    StringDecoder.decode("")),
            new Locale(StringDecoder.decode("")),
            new Locale(StringDecoder.decode("")),
            new Locale(StringDecoder.decode("")),
            new Locale(StringDecoder.decode("")),
            new Locale(StringDecoder.decode("")),
            new Locale(StringDecoder.decode("")),
            new Locale(StringDecoder.decode("")),
            new Locale(StringDecoder.decode("")),
            new Locale(StringDecoder.decode("")),
            Locale.SIMPLIFIED_CHINESE,
            Locale.TRADITIONAL_CHINESE,
            new Locale(StringDecoder.decode(""))
    };

    public static final int SUPPORTED_COUNT = SUPPORTED_LOCALES.length;

    public static String selectedLanguage = null;   //选中的语言
    private static boolean languageFallbackApplied = false;

    private static String[] countryCodes;
    private static String[] languageNames;



    public static String getCountryCode(int index) {
        if (countryCodes == null) {
            countryCodes =
                    BoostApplication.getInstance().getResources().getStringArray(R.array.languageCountryList);
        }
        return countryCodes[index];
    }

    public static String getLanguageName(int index) {
        if (languageNames == null) {
            languageNames =
                    BoostApplication.getInstance().getResources().getStringArray(R.array.languageNameList);
        }
        return languageNames[index];
    }

    public static List<String> getLanguageNameList() {
        if (languageNames == null) {
            languageNames =
                    BoostApplication.getInstance().getResources().getStringArray(R.array.languageNameList);
        }
        return Arrays.asList(languageNames);
    }


    private static final String PREF_KEY = StringDecoder.decode("");


    /**
     * 获取当前设置语言
     *
     * @param context
     * @return
     */
    public static Locale resolveLocale(Context context) {
        if (isSystemLocaleDifferent(context)) {
            for (int i = 0; i < SUPPORTED_COUNT; i++) {
                if (RegionStore.getCountry3(context).equals(getCountryCode(i))) {
                    return SUPPORTED_LOCALES[i];
                }
            }
        }
        return context.getResources().getConfiguration().locale;
    }

    public static void initLanguage() {
        String country = RegionStore.getCountry3(BoostApplication.getInstance());
        //根据保存的国家缩写，拿到默认的语言
        for (int i = 0; i < SUPPORTED_COUNT; i++) {
            if (country.equalsIgnoreCase(getCountryCode(i))) {
                selectedLanguage = getLanguageName(i);
                RegionStore.saveCountry(BoostApplication.getInstance(), getCountryCode(i));
                break;
            }
        }
        //未匹配到国家时，根据系统语言拿到选中的语言，仍未匹配则使用第一个
        if (TextUtils.isEmpty(selectedLanguage)) {
            String language = Locale.getDefault().getDisplayLanguage();
            for (int i = 0; i < SUPPORTED_COUNT; i++) {
                if (language.equalsIgnoreCase(getLanguageName(i))) {
                    selectedLanguage = language;
                    RegionStore.saveCountry(BoostApplication.getInstance(), getCountryCode(i));
                    languageFallbackApplied = true;
                    break;
                }
            }
            if (!languageFallbackApplied) {
                selectedLanguage = getLanguageName(0);
                RegionStore.saveCountry(BoostApplication.getInstance(), getCountryCode(0));
                languageFallbackApplied = true;
            }
        }
    }


    /**
     * 系统国家是否与保存的国家不同
     *
     * @param context
     * @return
     */
    public static boolean isSystemLocaleDifferent(Context context) {
        return !Locale.getDefault().getCountry().equals(RegionStore.getCountry3(context));
    }

    /**
     * 设置语言
     *
     * @param context
     * @param locale
     */
    public static void setLocale(Context context, Locale locale) {
        updateConfiguration(context, locale);
    }

    /**
     * 更新语言
     *
     * @param context
     * @return
     */
    public static Configuration applyLocale(Context context) {
        Locale locale = resolveLocale(context);
        return updateConfiguration(context, locale);
    }

    /**
     * 更新语言
     *
     * @param context
     * @param locale
     * @return
     */
    public static Configuration updateConfiguration(Context context, Locale locale) {
        Resources resources = context.getResources();
        if (resources == null) {
            return null;
        } else {
            Configuration config = resources.getConfiguration();
            if (locale.equals(config.locale)) {
                return config;
            } else {
                Configuration newConfig = new Configuration(config);
                newConfig.locale = locale;

                resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
                return newConfig;
            }
        }
    }
}
