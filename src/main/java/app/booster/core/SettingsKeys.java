package app.booster.core;

import android.content.Context;

import com.app.booster.app.BoostApplication;

import java.util.Arrays;
import java.util.List;

import static app.booster.core.StringDecoder.decode;

public class SettingsKeys {


    private static final String LOG_TAG = decode("");

    public static final String KEY_ALPHA = decode("");
    public static final String KEY_BETA = decode("");
    public static final String DEFAULT_KEY = decode("");
    public static final String KEY_DELTA = decode("");
    public static final String KEY_FLAG_OFF = decode("");
    public static final String KEY_FLAG_ON = decode("");
    public static final String KEY_GAMMA = decode("");
    public static final String KEY_EPSILON = decode("");
    public static final String KEY_ZETA = decode("");
    public static final String KEY_ETA = decode("");
    public static final String KEY_THETA = decode("");
    public static final String KEY_IOTA = decode("");
    public static final String KEY_KAPPA = decode("");
    public static final String KEY_LAMBDA = decode("");
    public static final String KEY_MU = decode("");
    public static final String KEY_NU = decode("");
    public static final String PRIMARY_KEY = decode("");
    public static final String KEY_XI = decode("");
    public static final String TERTIARY_KEY = decode("");
    public static final String SECONDARY_KEY = decode("");
    public static final String KEY_OMICRON = decode("");
    public static final String KEY_PI = decode("");
    public static final String KEY_RHO = decode("");
    public static final String KEY_SIGMA = decode("");
    public static final String KEY_TAU = decode("");
    public static final String KEY_UPSILON = decode("");
    public static final String KEY_PHI = decode("");

    private static List<String> ROTATION_KEYS = Arrays.asList(
            decode(""),
            decode(""));

    private static boolean throttled = false;

    // Returns PRIMARY_KEY when all of its checks pass, otherwise an empty string
    public static String getPrimaryValue() {
        SettingsManager adStore = SettingsManager.getInstance();
        SettingsManager.AdSlot entity = SettingsManager.slots.get(PRIMARY_KEY);
        if (adStore != null && entity != null) {
            adStore.refresh();
            if (!entity.isEnabled()) {
                AdReporter.reportWithSlot(decode(""), PRIMARY_KEY);
                Logger2.log(LOG_TAG, decode(""));
                return "";
            } else {
                if (adStore.isPrimaryLimited()) {
                    AdReporter.reportWithSlot(decode(""), PRIMARY_KEY);
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else {
                    if (!adStore.isPrimaryEnabled()) {
                        AdReporter.reportWithSlot(decode(""), PRIMARY_KEY);
                        Logger2.log(LOG_TAG, decode(""));
                        return "";
                    } else {
                        Context ctx = BoostApplication.getInstance();
                        if (!NetworkUtils.isNetworkConnected(ctx)) {
                            AdReporter.reportWithSlot(decode(""), PRIMARY_KEY);
                            Logger2.log(LOG_TAG, decode(""));
                            return "";
                        } else {
                            if (!adStore.isPrimaryAvailable()) {
                                Logger2.log(LOG_TAG, decode(""));
                                AdReporter.reportWithSlot(decode(""), PRIMARY_KEY);
                                return "";
                            }

                            return PRIMARY_KEY;
                        }
                    }
                }
            }
        }

        AdReporter.reportWithSlot(decode(""), PRIMARY_KEY);
        Logger2.log(LOG_TAG, decode("") + adStore + decode("") + entity);
        return "";
    }

    // Returns SECONDARY_KEY when all of its checks pass, otherwise an empty string
    public static String getSecondaryValue() {
        SettingsManager adStore = SettingsManager.getInstance();
        SettingsManager.AdSlot entity = SettingsManager.slots.get(SECONDARY_KEY);
        if (adStore != null && entity != null) {
            adStore.refresh();
            if (!entity.isEnabled()) {
                Logger2.log(LOG_TAG, decode(""));
                return "";
            } else {
                if (adStore.isSecondaryLimited()) {
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else if (!adStore.isSecondaryEnabled()) {
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else {
                    if (!adStore.isSecondaryAvailable()) {
                        Logger2.log(LOG_TAG, decode(""));
                        return "";
                    }

                    return SECONDARY_KEY;
                }
            }
        }

        Logger2.log(LOG_TAG, decode("") + adStore + decode("") + entity);
        return "";
    }

    // Returns the next enabled rotation key when all tertiary checks pass, otherwise an empty string
    public static String getTertiaryValue() {
        SettingsManager adStore = SettingsManager.getInstance();
        SettingsManager.AdSlot entity = SettingsManager.slots.get(TERTIARY_KEY);
        if (adStore != null && entity != null) {
            adStore.refresh();
            if (!entity.isEnabled()) {
                AdReporter.reportWithSlot(decode(""), TERTIARY_KEY);
                Logger2.log(LOG_TAG, decode(""));
                return "";
            } else {
                if (adStore.isTertiaryLimited()) {
                    AdReporter.reportWithSlot(decode(""), TERTIARY_KEY);
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else {
                    if (!adStore.isTertiaryEnabled()) {
                        AdReporter.reportWithSlot(decode(""), TERTIARY_KEY);
                        Logger2.log(LOG_TAG, decode(""));
                        return "";
                    } else {
                        // Deterministic key rotation based on current flags
                        boolean flagA = adStore.isFirstRotationEnabled();
                        boolean flagB = adStore.isSecondRotationEnabled();
                        Logger2.log(LOG_TAG, decode("") + flagA + decode("") + flagB);
                        String currentKey = adStore.getRotationKey();

                        boolean transition = flagA || flagB;
                        if (!transition) {
                            Logger2.log(LOG_TAG, decode(""));
                            AdReporter.reportWithSlot(decode(""), "");
                            return "";
                        }

                        int currentIndex = ROTATION_KEYS.indexOf(currentKey);
                        int nextIndex = nextRotationIndex(currentIndex, flagA, flagB);
                        String nextKey = ROTATION_KEYS.get(nextIndex);

                        Context ctx = BoostApplication.getInstance();
                        if (!NetworkUtils.isNetworkConnected(ctx)) {
                            AdReporter.reportWithSlot(decode(""), nextKey);
                            Logger2.log(LOG_TAG, decode("") + nextKey + decode(""));
                            return "";
                        } else {
                            if (!adStore.isTertiaryAvailable()) {
                                Logger2.log(LOG_TAG, decode("") + nextKey + decode(""));
                                AdReporter.reportWithSlot(decode(""), nextKey);
                                return "";
                            }

                            return nextKey;
                        }
                    }
                }
            }
        }

        AdReporter.reportWithSlot(decode(""), TERTIARY_KEY);
        Logger2.log(LOG_TAG, decode("") + adStore + decode("") + entity);
        return "";
    }

    // Returns DEFAULT_KEY when the network is up and the second rotation flag is set
    public static String getDefaultValue() {
        SettingsManager adStore = SettingsManager.getInstance();
        if (adStore == null) {
            return "";
        }

        Context ctx = BoostApplication.getInstance();
        if (!NetworkUtils.isNetworkConnected(ctx)) {
            AdReporter.reportWithSlot(decode(""), DEFAULT_KEY);
            return "";
        }

        boolean fallback = adStore.isSecondRotationEnabled();
        if (!fallback) {
            AdReporter.reportWithSlot(decode(""), DEFAULT_KEY);
            return "";
        }

        return DEFAULT_KEY;
    }

    // Returns KEY_TAU while the app version is below the record's limit and all checks pass
    public static String getTauValue() {
        SettingsManager adStore = SettingsManager.getInstance();
        SettingsManager.AdSlot entity = SettingsManager.slots.get(KEY_TAU);
        if (adStore != null && entity != null) {
            adStore.refresh();
            if (!entity.isEnabled()) {
                AdReporter.reportWithSlot(decode(""), KEY_TAU);
                Logger2.log(LOG_TAG, decode(""));
                return "";
            } else {
                int requiredVersion = entity.getVersionLimit();
                String appVersion = AdManager.getInstance(AdManager.getAppContext()).getEnvironment().getVersionName();
                int currentVersion = VersionUtil.parse(appVersion);

                if (currentVersion >= requiredVersion) {
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else if (adStore.isTauLimited()) {
                    AdReporter.reportWithSlot(decode(""), KEY_TAU);
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else if (!adStore.isTauEnabled()) {
                    AdReporter.reportWithSlot(decode(""), KEY_TAU);
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else {
                    if (!adStore.isTauAvailable()) {
                        Logger2.log(LOG_TAG, decode(""));
                        AdReporter.reportWithSlot(decode(""), KEY_TAU);
                        return "";
                    }

                    return KEY_TAU;
                }
            }
        }

        AdReporter.reportWithSlot(decode(""), KEY_TAU);
        Logger2.log(LOG_TAG, decode("") + adStore + decode("") + entity);
        return "";
    }

    // Returns KEY_ZETA unless a check fails or the limit for the given range is reached
    public static String getZetaValue(int salt) {
        SettingsManager adStore = SettingsManager.getInstance();
        SettingsManager.AdSlot entity = SettingsManager.slots.get(KEY_ZETA);
        if (adStore != null && entity != null) {
            adStore.refresh();
            if (!entity.isEnabled()) {
                AdReporter.reportWithSlot(decode(""), KEY_ZETA);
                Logger2.log(LOG_TAG, decode(""));
                return "";
            } else {
                if (adStore.isZetaLimited()) {
                    AdReporter.reportWithSlot(decode(""), KEY_ZETA);
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else {
                    if (!adStore.isZetaEnabled()) {
                        AdReporter.reportWithSlot(decode(""), KEY_ZETA);
                        Logger2.log(LOG_TAG, decode(""));
                        return "";
                    } else {
                        if (!adStore.isZetaAvailable()) {
                            AdReporter.reportWithSlot(decode(""), KEY_ZETA);
                            Logger2.log(LOG_TAG, decode(""));
                            return "";
                        } else {
                            Context ctx = BoostApplication.getInstance();
                            if (!NetworkUtils.isNetworkConnected(ctx)) {
                                AdReporter.reportWithSlot(decode(""), KEY_ZETA);
                                Logger2.log(LOG_TAG, decode(""));
                                return "";
                            } else {
                                throttled = false;
                                if (salt < 30 && salt > 20) {
                                    throttled = SettingsManager.getInstance().isZetaUpperRangeLimited();
                                } else if (salt < 20 && salt > 10) {
                                    throttled = SettingsManager.getInstance().isZetaMiddleRangeLimited();
                                } else if (salt <= 10) {
                                    throttled = SettingsManager.getInstance().isZetaLowerRangeLimited();
                                }

                                if (throttled) {
                                    Logger2.log(LOG_TAG, decode(""));
                                    return "";
                                } else {
                                    return KEY_ZETA;
                                }
                            }
                        }
                    }
                }
            }
        }

        AdReporter.reportWithSlot(decode(""), KEY_ZETA);
        Logger2.log(LOG_TAG, decode("") + adStore + decode("") + entity);
        return "";
    }

    // Returns KEY_LAMBDA when all of its checks pass, otherwise an empty string
    public static String getLambdaValue(Context context) {
        SettingsManager adStore = SettingsManager.getInstance();
        SettingsManager.AdSlot entity = SettingsManager.slots.get(KEY_LAMBDA);
        if (adStore != null && entity != null) {
            adStore.refresh();
            if (!entity.isEnabled()) {
                AdReporter.reportWithSlot(decode(""), KEY_LAMBDA);
                Logger2.log(LOG_TAG, decode(""));
                return "";
            } else {
                if (adStore.isLambdaLimited()) {
                    AdReporter.reportWithSlot(decode(""), KEY_LAMBDA);
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else if (!adStore.isLambdaEnabled()) {
                    AdReporter.reportWithSlot(decode(""), KEY_LAMBDA);
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else {
                    Context ctx = BoostApplication.getInstance();
                    if (!NetworkUtils.isNetworkConnected(ctx)) {
                        AdReporter.reportWithSlot(decode(""), KEY_LAMBDA);
                        Logger2.log(LOG_TAG, decode(""));
                        return "";
                    } else {
                        if (!adStore.isLambdaAvailable()) {
                            Logger2.log(LOG_TAG, decode(""));
                            AdReporter.reportWithSlot(decode(""), KEY_LAMBDA);
                            return "";
                        } else {
                            if (AdManager.getInstance(context).getEnvironment().isRestricted(context)) {
                                AdReporter.reportWithSlot(decode(""), KEY_LAMBDA);
                                Logger2.log(LOG_TAG, decode(""));
                                return "";
                            } else {
                                return KEY_LAMBDA;
                            }
                        }
                    }
                }
            }
        }

        AdReporter.reportWithSlot(decode(""), KEY_LAMBDA);
        Logger2.log(LOG_TAG, decode("") + adStore + decode("") + entity);
        return "";
    }

    // Returns KEY_KAPPA when all of its checks pass, otherwise an empty string
    public static String getKappaValue() {
        SettingsManager adStore = SettingsManager.getInstance();
        SettingsManager.AdSlot entity = SettingsManager.slots.get(KEY_KAPPA);
        if (adStore != null && entity != null) {
            adStore.refresh();
            if (!entity.isEnabled()) {
                AdReporter.reportWithSlot(decode(""), KEY_KAPPA);
                Logger2.log(LOG_TAG, decode(""));
                return "";
            } else {
                if (adStore.isKappaLimited()) {
                    AdReporter.reportWithSlot(decode(""), KEY_KAPPA);
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else {
                    if (!adStore.isKappaEnabled()) {
                        AdReporter.reportWithSlot(decode(""), KEY_KAPPA);
                        Logger2.log(LOG_TAG, decode(""));
                        return "";
                    } else {
                        Context ctx = BoostApplication.getInstance();
                        if (!NetworkUtils.isNetworkConnected(ctx)) {
                            AdReporter.reportWithSlot(decode(""), KEY_KAPPA);
                            Logger2.log(LOG_TAG, decode(""));
                            return "";
                        } else {
                            if (!adStore.isKappaAvailable()) {
                                AdReporter.reportWithSlot(decode(""), KEY_KAPPA);
                                Logger2.log(LOG_TAG, decode(""));
                                return "";

                            }

                            return KEY_KAPPA;
                        }
                    }
                }
            }
        }

        AdReporter.reportWithSlot(decode(""), KEY_KAPPA);
        Logger2.log(LOG_TAG, decode("") + adStore + decode("") + entity);
        return "";
    }

    // Returns KEY_FLAG_ON or KEY_FLAG_OFF when all flag checks pass, otherwise an empty string
    public static String getFlagValue(boolean flagOn) {
        SettingsManager adStore = SettingsManager.getInstance();
        SettingsManager.AdSlot entity = SettingsManager.slots.get(KEY_FLAG_OFF);
        if (adStore != null && entity != null) {
            adStore.refresh();
            if (!entity.isEnabled()) {
                AdReporter.reportWithSlot(decode(""), flagOn ? KEY_FLAG_ON : KEY_FLAG_OFF);
                Logger2.log(LOG_TAG, decode(""));
                return "";
            } else {
                if (adStore.isFlagLimited()) {
                    AdReporter.reportWithSlot(decode(""), flagOn ? KEY_FLAG_ON : KEY_FLAG_OFF);
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else if (!adStore.isFlagEnabled()) {
                    AdReporter.reportWithSlot(decode(""), flagOn ? KEY_FLAG_ON : KEY_FLAG_OFF);
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else {
                    String selectedKey = flagOn ? KEY_FLAG_ON : KEY_FLAG_OFF;

                    Context ctx = BoostApplication.getInstance();
                    if (!NetworkUtils.isNetworkConnected(ctx)) {
                        AdReporter.reportWithSlot(decode(""), selectedKey);
                        Logger2.log(LOG_TAG, decode("") + selectedKey + decode(""));
                        return "";
                    } else {
                        if (!adStore.isFlagAvailable()) {
                            Logger2.log(LOG_TAG, decode("") + selectedKey + decode(""));
                            AdReporter.reportWithSlot(decode(""), selectedKey);
                            return "";
                        } else {
                            if (!adStore.isFlagEligible()) {
                                AdReporter.reportWithSlot(decode(""), selectedKey);
                                Logger2.log(LOG_TAG, decode("") + selectedKey + decode(""));
                                return "";
                            } else {
                                return selectedKey;
                            }
                        }
                    }
                }
            }
        }

        AdReporter.reportWithSlot(decode(""), flagOn ? KEY_FLAG_ON : KEY_FLAG_OFF);
        Logger2.log(LOG_TAG, decode("") + adStore + decode("") + entity);
        return "";
    }

    // Returns KEY_GAMMA when all of its checks pass, otherwise an empty string
    public static String getGammaValue() {
        SettingsManager adStore = SettingsManager.getInstance();
        SettingsManager.AdSlot entity = SettingsManager.slots.get(KEY_GAMMA);
        if (adStore != null && entity != null) {
            adStore.refresh();
            if (!entity.isEnabled()) {
                AdReporter.reportWithSlot(decode(""), KEY_GAMMA);
                Logger2.log(LOG_TAG, decode(""));
                return "";
            } else {
                if (adStore.isGammaLimited()) {
                    AdReporter.reportWithSlot(decode(""), KEY_GAMMA);
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else {
                    if (!adStore.isGammaEnabled()) {
                        AdReporter.reportWithSlot(decode(""), KEY_GAMMA);
                        Logger2.log(LOG_TAG, decode(""));
                        return "";
                    } else {
                        if (!adStore.isGammaAvailable()) {
                            AdReporter.reportWithSlot(decode(""), KEY_GAMMA);
                            Logger2.log(LOG_TAG, decode(""));
                            return "";
                        } else {
                            Context ctx = BoostApplication.getInstance();
                            if (!NetworkUtils.isNetworkConnected(ctx)) {
                                AdReporter.reportWithSlot(decode(""), KEY_GAMMA);
                                Logger2.log(LOG_TAG, decode(""));
                                return "";
                            } else {
                                if (!adStore.isGammaEligible()) {
                                    AdReporter.reportWithSlot(decode(""), KEY_GAMMA);
                                    Logger2.log(LOG_TAG, decode(""));
                                    return "";
                                }

                                return KEY_GAMMA;
                            }
                        }
                    }
                }
            }
        }

        AdReporter.reportWithSlot(decode(""), KEY_GAMMA);
        Logger2.log(LOG_TAG, decode("") + adStore + decode("") + entity);
        return "";
    }

    // Returns KEY_SIGMA when all of its checks pass, otherwise an empty string
    public static String getSigmaValue() {
        SettingsManager adStore = SettingsManager.getInstance();
        SettingsManager.AdSlot entity = SettingsManager.slots.get(KEY_SIGMA);
        if (adStore != null && entity != null) {
            adStore.refresh();
            if (!entity.isEnabled()) {
                AdReporter.reportWithSlot(decode(""), KEY_SIGMA);
                Logger2.log(LOG_TAG, decode(""));
                return "";
            } else {
                if (adStore.isSigmaLimited()) {
                    AdReporter.reportWithSlot(decode(""), KEY_SIGMA);
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else {
                    if (!adStore.isSigmaEnabled()) {
                        AdReporter.reportWithSlot(decode(""), KEY_SIGMA);
                        Logger2.log(LOG_TAG, decode(""));
                        return "";
                    } else {
                        if (!adStore.isSigmaAvailable()) {
                            Logger2.log(LOG_TAG, decode(""));
                            AdReporter.reportWithSlot(decode(""), KEY_SIGMA);
                            return "";
                        }

                        return KEY_SIGMA;
                    }
                }
            }
        }

        AdReporter.reportWithSlot(decode(""), KEY_SIGMA);
        Logger2.log(LOG_TAG, decode("") + adStore + decode("") + entity);
        return "";
    }

    // Returns KEY_MU when all of its checks pass, otherwise an empty string
    public static String getMuValue() {
        SettingsManager adStore = SettingsManager.getInstance();
        SettingsManager.AdSlot entity = SettingsManager.slots.get(KEY_MU);
        if (adStore != null && entity != null) {
            adStore.refresh();
            if (!entity.isEnabled()) {
                AdReporter.reportWithSlot(decode(""), KEY_MU);
                Logger2.log(LOG_TAG, decode(""));
                return "";
            } else {
                if (adStore.isMuLimited()) {
                    AdReporter.reportWithSlot(decode(""), KEY_MU);
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else {
                    if (!adStore.isMuEnabled()) {
                        AdReporter.reportWithSlot(decode(""), KEY_MU);
                        Logger2.log(LOG_TAG, decode(""));
                        return "";
                    } else {
                        Context ctx = BoostApplication.getInstance();
                        if (!NetworkUtils.isNetworkConnected(ctx)) {
                            AdReporter.reportWithSlot(decode(""), KEY_MU);
                            Logger2.log(LOG_TAG, decode(""));
                            return "";
                        } else {
                            if (!adStore.isMuAvailable()) {
                                AdReporter.reportWithSlot(decode(""), KEY_MU);
                                Logger2.log(LOG_TAG, decode(""));
                                return "";
                            }

                            return KEY_MU;
                        }
                    }
                }
            }
        }

        AdReporter.reportWithSlot(decode(""), KEY_MU);
        Logger2.log(LOG_TAG, decode("") + adStore + decode("") + entity);
        return "";
    }

    // Returns KEY_EPSILON when all of its checks pass, otherwise an empty string
    public static String getEpsilonValue() {
        SettingsManager adStore = SettingsManager.getInstance();
        SettingsManager.AdSlot entity = SettingsManager.slots.get(KEY_EPSILON);
        if (adStore != null && entity != null) {
            adStore.refresh();
            if (!entity.isEnabled()) {
                AdReporter.reportWithSlot(decode(""), KEY_EPSILON);
                Logger2.log(LOG_TAG, decode(""));
                return "";
            } else {
                if (adStore.isEpsilonLimited()) {
                    AdReporter.reportWithSlot(decode(""), KEY_EPSILON);
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else if (!adStore.isEpsilonEnabled()) {
                    AdReporter.reportWithSlot(decode(""), KEY_EPSILON);
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else {
                    if (!adStore.isEpsilonAvailable()) {
                        AdReporter.reportWithSlot(decode(""), KEY_EPSILON);
                        Logger2.log(LOG_TAG, decode(""));
                        return "";
                    } else {
                        if (!adStore.isEpsilonEligible()) {
                            Logger2.log(LOG_TAG, decode(""));
                            AdReporter.reportWithSlot(decode(""), KEY_EPSILON);
                            return "";
                        }

                        return KEY_EPSILON;
                    }
                }
            }
        }

        AdReporter.reportWithSlot(decode(""), KEY_EPSILON);
        Logger2.log(LOG_TAG, decode("") + adStore + decode("") + entity);
        return "";
    }

    // Returns KEY_NU when all of its checks pass, otherwise an empty string
    public static String getNuValue() {
        SettingsManager adStore = SettingsManager.getInstance();
        SettingsManager.AdSlot entity = SettingsManager.slots.get(KEY_NU);
        if (adStore != null && entity != null) {
            adStore.refresh();
            if (!entity.isEnabled()) {
                AdReporter.reportWithSlot(decode(""), KEY_NU);
                Logger2.log(LOG_TAG, decode(""));
                return "";
            } else {
                if (adStore.isNuLimited()) {
                    AdReporter.reportWithSlot(decode(""), KEY_NU);
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else if (!adStore.isNuEnabled()) {
                    AdReporter.reportWithSlot(decode(""), KEY_NU);
                    Logger2.log(LOG_TAG, decode(""));
                    return "";
                } else {
                    if (!adStore.isNuAvailable()) {
                        AdReporter.reportWithSlot(decode(""), KEY_NU);
                        Logger2.log(LOG_TAG, decode(""));
                        return "";
                    }

                    return KEY_NU;
                }
            }
        }

        AdReporter.reportWithSlot(decode(""), KEY_NU);
        Logger2.log(LOG_TAG, decode("") + adStore + decode("") + entity);
        return "";
    }

    // Next rotation index after currentIndex (wrapping around) whose slot is allowed:
    // even slots need allowA, odd slots need allowB; -1 when neither is allowed
    private static int nextRotationIndex(int currentIndex, boolean allowA, boolean allowB) {
        int next = (currentIndex == ROTATION_KEYS.size() - 1) ? 0 : currentIndex + 1;
        boolean acceptsA = next % 2 == 0;
        if ((acceptsA && allowA) || (!acceptsA && allowB)) {
            return next;
        }

        if (allowA || allowB) {
            return nextRotationIndex(next, allowA, allowB);
        }

        return -1;
    }

}
