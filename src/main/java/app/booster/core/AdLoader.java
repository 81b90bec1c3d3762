package app.booster.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.app.booster.ad.AutoRefreshAdView;
import com.app.booster.app.BoostApplication;
import com.milavia.ad.sdk.FunAdInteractionListener;
import com.milavia.ad.sdk.FunAdLoadListener;
import com.milavia.ad.sdk.FunAdSdk;
import com.milavia.ad.sdk.FunAdSlot;
import com.milavia.ad.sdk.FunModuleAdSlot;
import com.milavia.ad.sdk.channel.model.baidu.FunModuleAdSlotBaidu;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdLoader {
  public static final String moduleKey = StringDecoder.decode("");
  public static final String typeBanner = StringDecoder.decode("");
  public static final String typeFeed = StringDecoder.decode("");
  public static final String typeNative = StringDecoder.decode("");
  public static final String typeDefault = StringDecoder.decode("");
  public static final String TAG = AdLoader.class.getSimpleName();
  private long lastRequestTime = 0L;

  private static AdLoader instance;
  public static boolean preloadEnabled = false;
  public static double lastShowTime = 0;

  public static String defaultSlotId = StringDecoder.decode("");

  public static final  FunModuleAdSlot cpuSlot = new FunModuleAdSlotBaidu.Builder()
      .setNativeCpuSubChannelId(StringDecoder.decode(""))
      .build();

  public static class AdInteraction implements FunAdInteractionListener {
    public WeakReference<Activity> activityRef;
    public WeakReference<AutoRefreshAdView> viewRef;
    public AdEventCallback callback;
    public boolean isPreload;
    public Map extras;
    public String adSid;
    public String adType;
    public String adPosition;
    public String extra;
    public String extraKey;

    public String requestKey;

    public AdInteraction(Activity context,
                         AutoRefreshAdView adWrapper, String adSid, boolean preload,
                         String adType, AdEventCallback callback, String adPosition, Map extras,
                         String extra, String dest, String extraKey) {
      activityRef = new WeakReference<>(context);
      this.viewRef = new WeakReference<>(adWrapper);
      this.adSid = adSid;
      this.isPreload = preload;
      this.adType = adType;
      this.callback = callback;
      this.adPosition = adPosition;
      this.extras = extras;
      this.extra = extra;
      this.extraKey = extraKey;
    }

    private int getSlotIndex(String sid, String position) {
      int index = -1;

      if(sid.equals(ConfigKeys2.getInstance().getMainSid())){
        index = 0;
      }else if(sid.equals("")){
        index = 1;
      }

      int positionIndex;
      if(position.equals(StringDecoder.decode(""))){
        positionIndex = 0;
      }else if(position.equals(StringDecoder.decode(""))){
        positionIndex = 1;
      }else if(position.equals(StringDecoder.decode(""))){
        positionIndex = 2;
      }else if(position.equals(StringDecoder.decode(""))){
        positionIndex = 3;
      }else{
        positionIndex = -1;
      }
      return getConfigValue(index, positionIndex);
    }

    private int getConfigValue(int index,int type){
      if(index!=-1 && type!=-1){
        AdConfigManager.RiskSettings riskSettings = AdConfigManager.getRiskSettings(AdConfig.RiskLevel.AD_TOUCH_LEVEL);
        String[] strArr = new String[4];
        switch (index) {
          case 0:
            strArr = riskSettings.mainSidTouchLevels.split(StringDecoder.decode(""));
            break;
          case 1:
            strArr = riskSettings.secondSidTouchLevels.split(StringDecoder.decode(""));
            break;
          default:
            break;
        }

        if(strArr[type]!=null){
          return Integer.valueOf(strArr[type]);
        }
      }

      return 0;
    }

    private boolean isCpuMode(String adType) {
      return viewRef.get() != null && !TextUtils.isEmpty(adType) &&
          StringDecoder.decode("").equalsIgnoreCase(adType);
    }

    private void retryUpdate(String type) {
      applyCpuData(type);
    }

    private boolean isViewShown(Map extras) {
      return extras == null && viewRef.get() != null && viewRef.get().isShown();
    }

    private void applyCpuData(String adType) {
      AutoRefreshAdView wrapper = viewRef.get();
      if (hasListenerMap(extras)) {
        boolean shouldUpdate = (boolean) extras.get(NewsFeedAdapter.sSourceId);
        int min = wrapper.getMinPosition();
        int max = wrapper.getMaxPosition();
        Object obj = extras.get(NewsFeedAdapter.sPositionId);
        if (obj instanceof EmptyCpuData) {
          EmptyCpuData iBasicCPUData = (EmptyCpuData) obj;
          iBasicCPUData.text = adType;
          iBasicCPUData.rank = wrapper.position;
          wrapper.setCpuData(iBasicCPUData);
          wrapper.refreshCpuData();

          if (shouldUpdate && wrapper.position >= min && wrapper.position <= max) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + wrapper.position + StringDecoder.decode("") + min + StringDecoder.decode("") + max);
            AdEventLogger.reportTimed(adSid, this.adType, StringDecoder.decode(""), isPreload, countViews(wrapper));
            double thisTime = System.currentTimeMillis();
            if (adSid.equalsIgnoreCase(StringDecoder.decode(""))) {
              if (thisTime - lastShowTime < 1600) {
                AdEventLogger.reportTimed(adSid + StringDecoder.decode("") + StringDecoder.decode(""), this.adType, StringDecoder.decode(""), isPreload, countViews(wrapper));
              }
              lastShowTime = thisTime;
            }
            iBasicCPUData.enabled = true;
            retryShow(adSid, activityRef, wrapper, this.adType, extras);
            refreshView(wrapper);
          } else {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + min + StringDecoder.decode("") + max + StringDecoder.decode("") + wrapper.position);
          }
        }
      } else if (isViewShown(extras)) {
        AdEventLogger.reportTimed(adSid, this.adType, StringDecoder.decode(""), isPreload, countViews(wrapper));
        Logger.info(StringDecoder.decode(""), StringDecoder.decode("") + wrapper.position);
        refreshView(wrapper);
      }
      Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + wrapper.getShowState());
      Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + wrapper.isShown());
    }

    @Override
    public void onAdClicked(String adId, String platform, String detail) {
      String type = getAdType(this.adSid);
      getAdSidOrDefault(this.adSid);
      if (this.callback != null) {
        this.callback.onAdClick();
      }
      if (isExcluded(adId)) {
        if (AdCooldown.isClickUnreported(adId)) {
          Logger.debug(TAG, StringDecoder.decode("") + adId);
          AdCooldown.markClickReported(adId);
          AdEventLogger.reportThrottled(adId, this.adType, type);
        }
      } else {
        AdEventLogger.reportThrottled(adId, this.adType, type);
      }
    }

    @Override
    public void onAdClose(String adId) {
      Logger.debug(TAG, StringDecoder.decode("") + adSid);
      if (this.callback != null) {
        this.callback.onAdClose();
      }
      if (isExcluded(adSid)) {
        destroyAd2(adSid);
      }
    }

    @Override
    public void onAdError(String error) {
      Logger.debug(TAG, StringDecoder.decode("") + error);
      if (this.callback != null) {
        this.callback.onAdError(error);
      }

      AutoRefreshAdView wrapper = viewRef.get();
      AdEventLogger.reportFull(error, StringDecoder.decode(""), adType, adPosition, isPreload, countViews(wrapper));
    }

    @Override
    public void onAdShow(String adId, String platform, String detail) {
      Logger.debug(TAG, StringDecoder.decode("") + adId);
      String type = getAdType(this.adSid);
      getAdSidOrDefault(this.adSid);
      AutoRefreshAdView wrapper = viewRef.get();
      if (wrapper != null) {
        wrapper.onAdShown(type);
        if("".equals(adId)){
          AdStatistics.getInstance().reportPrimaryEvent();
        }
      }else{
        AdStatistics.getInstance().reportSecondaryEvent();
        AppPrefs3.getInstance().setShowCount(AppPrefs3.getInstance().getShowCount() + 1);
      }

      if(AppPrefs3.getInstance().getShowCount() == 1){
        EventTracker.getInstance().track(StringDecoder.decode(""));
      }else if(AppPrefs3.getInstance().getShowCount() == 2){
        EventTracker.getInstance().track(StringDecoder.decode(""));
      }else if(AppPrefs3.getInstance().getShowCount() == 3){
        EventTracker.getInstance().track(StringDecoder.decode(""));
      }

      FullscreenOverlay.showOverlay(BoostApplication.getInstance().resumedActivity.get(), getSlotIndex(adId, platform));

      AdCooldown.onShown(adId);
      if (this.callback != null) {
        this.callback.onAdShow();
      }
      if (isCpuMode(type)) {
        if (this.adSid.equalsIgnoreCase(StringDecoder.decode("")) || this.adSid.equalsIgnoreCase(StringDecoder.decode(""))) {
          wrapper.postDelayed(() -> {
            retryUpdate(type);
          }, 1000);
        } else {
          applyCpuData(type);
        }
      } else {
        AdEventLogger.reportTimed(adId, this.adType, type, this.isPreload, countViews(wrapper));
        retryShow(adSid, activityRef, wrapper, this.adType, extras);
        refreshView(wrapper);
      }

    }

    @Override
    public void onRewardedVideo(String sid, String platform, String detail) {

    }
  }

  public static boolean isExcluded(String adId) {
    return isSelfSid(adId);
  }

  public static int countViews(AutoRefreshAdView wrapper) {
    return viewCounter(wrapper);
  }

  public static void refreshView(AutoRefreshAdView wrapper){
    releaseView(wrapper);
  }

  public static boolean hasListenerMap(Map extras){
    return isNonNull(extras);
  }
  private static void showAdInternal(Activity context, AutoRefreshAdView wrapper, String adSid, String adPosition,
                                     boolean requestFlag, AdEventCallback callback, String sid,
                                     Map extras, String extra, String extraKey, String dest) {
    adSid = resolveSid(adSid, adPosition);

    if (!isAdEnabled(adSid, adPosition, requestFlag) || context.isFinishing() || context.isDestroyed()) {
      if (callback != null) {
        callback.onAdError(adSid);
      }
      AdEventLogger.reportFull(adSid, StringDecoder.decode(""), adPosition, sid, true, viewCounter(wrapper));
    } else {
      if (isAdReady2(adSid)) {
        ViewGroup container = null;
        if (wrapper != null) {
          if (!adSid.equalsIgnoreCase("") && !adSid.equalsIgnoreCase(StringDecoder.decode(""))) {
            wrapper.setAdInfo(adSid, adPosition);
          }
          container = wrapper.getContainer();
        }
        try {
          AdInteraction interaction = new AdInteraction(context, wrapper, adSid, requestFlag, adPosition, callback, sid, extras, extra, extraKey, dest);
          FunAdSdk.getAdFactory().showAd(context, container, adSid, interaction);
        } catch (Exception e) {
          if (callback != null) {
            callback.onAdError(adSid);
          }
          CrashReport.postCatchedException(e);
        }
      } else {
        if (wrapper != null && !hasListenerMap(extras)) {
          loadAdWithView(context, adSid, wrapper, adPosition, false, callback, extras);
        } else if (callback != null) {
          callback.onAdError(adSid);
        }
        AdEventLogger.reportFull(adSid, StringDecoder.decode(""), adPosition, sid, true, viewCounter(wrapper));
      }
    }
  }

  public static void showAd2(Activity context, AutoRefreshAdView wrapper, String adSid, String adPosition,
                             boolean requestFlag, AdEventCallback callback, String sid, Map extras,
                             String extra, String extraKey, String dest) {
    showAdInternal(context, wrapper, adSid, adPosition, requestFlag, callback, sid, extras, extra, extraKey, dest);
  }

  public static boolean canLoadAd(String sid, String adPosition, boolean requestFlag) {
    if (TextUtils.equals(sid, ConfigKeys2.getInstance().getMainSid()) && !BoostApplication.shouldShowAd() && !TextUtils.equals(adPosition, StringDecoder.decode(""))) {
      return false;
    }
    if (TextUtils.equals(sid, "") && !BoostApplication.shouldShowAd() && !TextUtils.equals(adPosition, StringDecoder.decode(""))) {
      return false;
    }
    if (AdSdkStatus.isBlocked()) {
      return false;
    }
    if (!isEnabled()) {
      try {
        JSONObject params = new JSONObject();
        params.put(StringDecoder.decode(""), sid);
        params.put(StringDecoder.decode(""), sid);
        params.put(StringDecoder.decode(""), adPosition);
        Analytics.getInstance(BoostApplication.getInstance()).sendEvent(StringDecoder.decode(""), params);
      } catch (JSONException ignored) {

      }
      return false;
    }
    if (sid.startsWith(StringDecoder.decode(""))) {
      return false;
    }
    AdConfigManager.RiskSettings settings2 = AdConfigManager.getRiskSettings(ConfigKeys2.sidSettingsKeys.get(sid));
    if (settings2 != null && !settings2.isEnabled()) {
      AdEventLogger.reportDetailed(sid, StringDecoder.decode(""),  adPosition, StringDecoder.decode(""), requestFlag, 0);
      return false;
    }

    if (!NetworkUtils.isNetworkConnected(BoostApplication.getInstance())) {
      AdEventLogger.reportDetailed(sid, StringDecoder.decode(""), adPosition, StringDecoder.decode(""), requestFlag, 0);
      return false;
    }

    return true;
  }

  public static boolean isAdEnabled(String adSid, String adPosition, boolean requestFlag) {
    AdConfigManager.RiskSettings settings = AdConfigManager.getRiskSettings(ConfigKeys2.sidSettingsKeys.get(adSid));
    if (settings != null && !settings.isEnabled()) {
      AdEventLogger.reportFull(adSid, StringDecoder.decode(""), adPosition, StringDecoder.decode(""), requestFlag, 0);
      return false;
    }
    return true;
  }

  private static void showOrLoadAd(Context context, String adSid, AutoRefreshAdView wrapper, String adPosition,
                                   boolean requestFlag, AdEventCallback callback, Map extras,
                                   FunAdSlot adSlot, String extra, String extraKey) {
    if (isAdReady2(adSid)) {
      if (!requestFlag) {
        if (context instanceof Activity) {
          String sid = getAdType(adSid);
          String dest = getAdSidOrDefault(adSid);
          showAdInternal((Activity) context, wrapper, adSid, adPosition, false, callback, sid, extras, extra, extraKey, dest);
        } else {
          if (callback != null) {
            callback.onAdError(adSid);
          }
        }
      }
    } else {
      long start = System.currentTimeMillis();
      FunAdSdk.getAdFactory().loadAd(context, adSlot, new FunAdLoadListener() {
        @Override
        public void onAdLoaded(String adId) {
          long costTime = System.currentTimeMillis() - start;
          if (callback != null) {
            callback.onAdLoaded();
          }
          String sid = getAdType(adSid);
          String dest = getAdSidOrDefault(adSid);

          AdEventLogger.reportAndLog(adSid, adPosition, sid, requestFlag, false, countViews(wrapper), costTime);
          if (!requestFlag) {
            if (context instanceof Activity) {
              showAd2((Activity) context, wrapper, adSid, adPosition, false, callback, sid, extras, extra, extraKey, dest);
            }
          }
        }

        @Override
        public void onError(String message) {
          AdEventLogger.reportDetailed(adSid, StringDecoder.decode(""), adPosition, StringDecoder.decode(""), requestFlag, countViews(wrapper));
          if (callback != null) {
            callback.onAdError(message);
          }
        }
      });
    }
  }

  public static void destroyAd2(String adSid) {
    if (!isEnabled()) {
      return;
    }
    try {
      FunAdSdk.getAdFactory().destroyAd(adSid);
    } catch (Exception ignored) {

    }
  }

  public static String getAdType(String adSid) {
    String typeName = ConfigKeys2.sidTypeNames.get(adSid);
    Logger.debug(TAG, StringDecoder.decode("") + typeName + StringDecoder.decode("") + adSid);
    if (typeName != null && !"".equals(typeName)) {
      if (typeName.startsWith(typeBanner)) {
        return typeBanner;
      } else if (typeName.startsWith(typeNative)) {
        return typeNative;
      } else if (typeName.startsWith(moduleKey)) {
        return StringDecoder.decode("");
      } else if (typeName.startsWith(typeFeed)) {
        return typeFeed;
      }
      return typeDefault;
    } else {
      return StringDecoder.decode("");
    }
  }

  public static String getAdSidOrDefault(String adSid) {
    String typeName = ConfigKeys2.sidTypeNames.get(adSid);
    if (typeName != null && !"".equals(typeName)) {
      return typeName;
    }
    return defaultSlotId;
  }

  public static int getExpressWidth(String adPosition) {
    float width = WindowHelper.getScreenWidth(BoostApplication.getInstance()) * 0.85f;
    return BitmapUtils.pxToDp(BoostApplication.getInstance(), width);
  }

  public static String resolveSid(String sid1, String adPosition) {
    if (!BoostApplication.shouldShowAd()) {
      if (StringDecoder.decode("").equals(adPosition) || StringDecoder.decode("").equals(adPosition)
          || StringDecoder.decode("").equals(adPosition) || StringDecoder.decode("").equals(adPosition)
          || StringDecoder.decode("").equals(adPosition) || StringDecoder.decode("").equals(adPosition)
          || StringDecoder.decode("").equals(adPosition)) {
        return "";
      }
    }
    return sid1;
  }

  public static AdLoader getInstance() {
    if (instance == null) {
      synchronized (AdLoader.class) {
        if (instance == null) {
          instance = new AdLoader();
        }
      }
    }
    return instance;
  }

  private static int viewCounter(AutoRefreshAdView wrapper) {
    return wrapper == null ? 0 : wrapper.getRefreshCount();
  }

  public static boolean isAdReady2(String sid) {
    try {
      return FunAdSdk.getAdFactory().isAdReady(sid);
    } catch (Exception ignored) {

    }
    return false;
  }

  public static boolean isEnabled() {
    return BoostApplication.getInstance().sdkInitialized;
  }

  private static boolean isSelfSid(String adId) {
    return ConfigKeys2.getInstance().getMainSid().equalsIgnoreCase(adId)
        || StringDecoder.decode("").equalsIgnoreCase(adId)
        || StringDecoder.decode("").equalsIgnoreCase(adId)
        || ConfigKeys2.getInstance().getMainSid().equalsIgnoreCase(adId);
  }

  private static boolean isExpressSlot(String sid, String adPosition) {
    return StringDecoder.decode("").equalsIgnoreCase(sid) || StringDecoder.decode("").equalsIgnoreCase(sid)
        || StringDecoder.decode("").equalsIgnoreCase(sid) || StringDecoder.decode("").equalsIgnoreCase(sid)
        || StringDecoder.decode("").equals(sid) || StringDecoder.decode("").equals(sid)
        || StringDecoder.decode("").equals(sid) || StringDecoder.decode("").equals(sid)
        || "".equals(sid) || adPosition.equalsIgnoreCase(StringDecoder.decode(""))
        || StringDecoder.decode("").equals(adPosition) || StringDecoder.decode("").equals(adPosition);
  }

  private static void loadAdWithView(Context context, String sid, AutoRefreshAdView wrapper, String adPosition,
                                     boolean requestFlag, AdEventCallback callback, Map extras) {
    if (wrapper != null) {
      Logger.verbose(StringDecoder.decode(""), sid + StringDecoder.decode("") + wrapper.position);
    }
    loadAdInternal(context, sid, wrapper, adPosition, requestFlag, callback, extras, null, null);
  }

  private static void loadAdInternal(Context context, String sid, AutoRefreshAdView wrapper, String adPosition,
                                     boolean requestFlag, AdEventCallback callback, Map extras,
                                     String extra, String extraKey) {
    String adSid = resolveSid(sid, adPosition);

    if (!canLoadAd(adSid, adPosition, requestFlag)) {
      if (callback != null) {
        callback.onAdError(StringDecoder.decode("") + adSid + StringDecoder.decode(""));
      }
      return;
    }
    AdEventLogger.reportWithFlagAndCount(adSid, adPosition, "", requestFlag, viewCounter(wrapper));
    int width = WindowHelper.getScreenWidth(BoostApplication.getInstance());
    FunAdSlot adSlot;
    if (isExpressSlot(adSid, adPosition)) {
      width = getExpressWidth(adPosition);
      adSlot = new FunAdSlot.Builder().setExpressWidth(width).setExpressHeight(0).setSid(adSid).putModuleAdSlot(moduleKey, cpuSlot).build();
    } else {
      width = BitmapUtils.pxToDp(BoostApplication.getInstance(), width);
      if (StringDecoder.decode("").equals(adSid) || StringDecoder.decode("").equals(adSid)
          || StringDecoder.decode("").equals(adSid)) {
        adSlot = new FunAdSlot.Builder().setSid(adSid).putModuleAdSlot(moduleKey, cpuSlot).setExpressWidth(width).setExpressHeight(0).setSmallImgStyle(true).build();
      } else if ("".equals(adSid) || StringDecoder.decode("").equals(adSid)
          || "".equals(adSid)) {
        adSlot = new FunAdSlot.Builder().setSid(adSid).putModuleAdSlot(moduleKey, cpuSlot).setExpressWidth(1080).setExpressHeight(1920).build();
      } else {
        adSlot = new FunAdSlot.Builder().setSid(adSid).putModuleAdSlot(moduleKey, cpuSlot).setExpressWidth(width).setExpressHeight(0).build();
      }
    }

    if (!BuildConfigFlags.disablePreload && preloadEnabled) {
      showOrLoadAd(context, adSid, wrapper, adPosition, requestFlag, callback, extras, adSlot, extra, extraKey);
    } else {
      long start = System.currentTimeMillis();
      FunAdSdk.getAdFactory().loadAd(context, adSlot, new FunAdLoadListener() {
        @Override
        public void onAdLoaded(String adId) {
          long costTime = System.currentTimeMillis() - start;
          if (callback != null) {
            callback.onAdLoaded();
          }

          String type = getAdType(adSid);
          String dest = getAdSidOrDefault(adSid);

          AdEventLogger.reportAndLog(adSid, adPosition, type, requestFlag, false, countViews(wrapper), costTime);
          if (!requestFlag) {
            if (context instanceof Activity) {
              showAd2((Activity) context, wrapper, adSid, adPosition, false, callback, type, extras, extra, extraKey, dest);
            }
          }
        }

        @Override
        public void onError(String message) {
          String sid1 = getAdType(adSid);
          AdEventLogger.reportDetailed(adSid, StringDecoder.decode(""),  adPosition, sid1, requestFlag, countViews(wrapper));
          if (callback != null) {
            callback.onAdError(StringDecoder.decode("") + message + StringDecoder.decode(""));
          }
        }
      });
    }
  }

  public static void retryShow(String adSid, WeakReference<Activity> activityRef,
                               AutoRefreshAdView wrapper, String adPosition, Map extras) {
    Activity context = activityRef.get();
    if (context == null) {
      return;
    }
    if (hasListenerMap(extras) && wrapper != null && wrapper.position != 0) {
      loadAdWithView(context, adSid, wrapper, adPosition, true, null, null);
    }
  }

  public void requestAd(Context context, AutoRefreshAdView wrapper, String adSid, String adPosition) {
    requestAdWithCallback(context, wrapper, adSid, adPosition, null);
  }

  public void requestAdWithCallback(Context context, AutoRefreshAdView wrapper, String adSid, String adPosition, AdEventCallback callback) {
    if (context instanceof Activity) {
      prepareAndShow((Activity) context, wrapper, adSid, adPosition, true, callback, null, null, null);
    } else {
      if (callback != null) {
        callback.onAdError(adSid);
      }
    }
  }

  public void requestAdWithMap(Activity context, AutoRefreshAdView wrapper, String adSid, String adPosition, Map extras) {
    prepareAndShow(context, wrapper, adSid, adPosition, true, null, extras, null, null);
  }

  public void requestAdWithListener(Activity context, AutoRefreshAdView wrapper, String adSid, String adPosition, AdEventCallback callback) {
    prepareAndShow(context, wrapper, adSid, adPosition, true, callback, null, null, null);
  }

  private void prepareAndShow(Activity activity, AutoRefreshAdView wrapper, String adSid, String adPosition,
                              boolean requestFlag, AdEventCallback callback, Map extras,
                              String extra, String extraKey) {
    String type = getAdType(adSid);
    String dest = getAdSidOrDefault(adSid);
    AdEventLogger.reportBoolEvent(adSid, adPosition, type, requestFlag);
    showAdInternal(activity, wrapper, adSid, adPosition, requestFlag, callback, type, extras, extra, extraKey, dest);
  }

  /**
   * 方法调用原则：加载后是否展示取决于参数
   */
  public void loadAdForView(Context context, String adId, AutoRefreshAdView wrapper, boolean requestFlag, String adPosition, AdEventCallback callback) {
    if (wrapper != null) {
      if (!"".equals(adId) && !StringDecoder.decode("").equals(adId)) {
        wrapper.setAdInfo(adId, adPosition);
      }
    }
    loadAdWithView(context, adId, wrapper, adPosition, requestFlag, callback, null);
  }

  /**
   * 方法调用原则：加载后是否展示取决于参数
   */
  public void loadAdNoCallback(Context context, String adId, AutoRefreshAdView wrapper, String adPosition, boolean requestFlag) {
    if (wrapper != null) {
      wrapper.setAdInfo(adId, adPosition);
    }
    loadAdWithView(context, adId, wrapper, adPosition, requestFlag, null, null);
  }

  /**
   * 方法调用原则：加载后是否展示取决于参数
   */
  public void loadAdWithMap(Activity context, String adId, AutoRefreshAdView wrapper, String adPosition, boolean requestFlag, Map extras) {
    if (wrapper != null) {
      wrapper.setAdInfo(adId, adPosition);
    }
    loadAdWithView(context, adId, wrapper, adPosition, requestFlag, null, extras);
  }

  private static boolean isNonNull(Map extras) {
    return extras != null;
  }

  private static void releaseView(AutoRefreshAdView wrapper) {
    if (wrapper != null) {
      wrapper.restartRefresh();
    }
  }
}
