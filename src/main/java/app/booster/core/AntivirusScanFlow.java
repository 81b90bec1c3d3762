package app.booster.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.xyz.dom.activity.JGSFlowStartActivity;
import com.xyz.dom.activity.JGSOrderUWActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AntivirusScanFlow extends BaseAdTask {
    private String codeDenied = StringDecoder.decode("");
    private String codeBlocked = StringDecoder.decode("");
    private String codeAllowed = StringDecoder.decode("");

    @Override
    public boolean isReady() {
        sceneName = checkPreconditions(context);
        return !TextUtils.isEmpty(sceneName);
    }

    @NonNull
    @Override
    public String getTag() {
        return StringDecoder.decode("");
    }

    @Override
    public void launchFlow() {
        AdReporter.reportWithRetry(sceneName, false);

        AdManager appManager = AdManager.getInstance(context);

        Pair<String, Integer> slotResult = SettingsManager.resolveSlot(
                sceneName,
                appManager.getAdInfo().currentSlot,
                appManager.getAdInfo().defaultSlot);
        String slotKey = slotResult.first;

        boolean shouldMove = !TextUtils.equals(slotKey, appManager.getAdInfo().currentSlot);
        boolean adEnabled = slotResult.second == 2;

        Bundle bundle = new Bundle();
        bundle.putBoolean(StringDecoder.decode(""), shouldMove);
        bundle.putBoolean(StringDecoder.decode(""), adEnabled);

        int checkVal =  SettingsManager.getInstance().getMode()==1?1:0;
        boolean useAltUrl = checkVal == 1;
        String urlRedirect = !appManager.isAdEnabled() || adEnabled
            ? (useAltUrl ? appManager.getAdInfo().altUrl : appManager.getAdInfo().slotKey)
            : "";

        AdConfig2 shareInfo = new AdConfig2(context, slotKey, sceneName, bundle, urlRedirect,
                SettingsManager.getInstance().getMode() == 1);
        new AdQueueManager(shareInfo, adType, adCallback).startAdFlow(shouldMove);
    }

    @Override
    public void onFlowFailed(AdConfig2 shareInfo) {
        finishFlow();
    }

    @Override
    public void onFlowSucceeded(AdConfig2 shareInfo) {
        if (AdManager.getInstance(context).getAdController().isAvailable()) {
            Bundle bundle = shareInfo.getBundle();
            boolean shouldHandleBootApp = bundle.getBoolean(StringDecoder.decode(""));

            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), sceneName);
            Class<? extends Activity> targetActivity = shouldHandleBootApp ? JGSFlowStartActivity.class
                    : JGSOrderUWActivity.class;
            intent.setClass(context, targetActivity);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtras(bundle);

            AdReporter.reportWithSource(sceneName, shareInfo.getTitle());

            AdManager.getInstance(context).getAdController().close();
            AdManager.getInstance(context).getAdController().launch(
                    context, targetActivity, intent);
        } else {
            finishFlow();
        }
    }

    public boolean isAllowed(String slotKey) {
        Context applicationContext = AdManager.getAppContext();

        if (!NetworkUtils.isNetworkConnected(applicationContext)) {
            Logger3.logTrace(logTag, StringDecoder.decode(""));
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decode(""), codeDenied);
                AdManager.getInstance(applicationContext).getCallback().sendJsonPrimary(StringDecoder.decode(""), json);
            } catch (JSONException e) {
                // ignore
            }
            return false;
        }

        SettingsManager.AdSlot adSlot = SettingsManager.slots.get(slotKey);
        long nowMillis = System.currentTimeMillis();
        boolean allCapsReached = nowMillis < adSlot.nextAllowedTime;

        if (allCapsReached) {
            if (adSlot.isEnabled()) {
                Logger3.logTrace(logTag, StringDecoder.decode(""));
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(""), codeAllowed);
                    AdManager.getInstance(applicationContext).getCallback().sendJsonPrimary(StringDecoder.decode(""), json);
                } catch (JSONException e) {
                    // ignore
                }
                return true;
            } else {
                Logger3.logTrace(logTag, StringDecoder.decode(""));
                JSONObject json = new JSONObject();
                try {
                    json.put(StringDecoder.decode(""), codeBlocked);
                    AdManager.getInstance(applicationContext).getCallback().sendJsonPrimary(StringDecoder.decode(""), json);
                } catch (JSONException e) {
                    // ignore
                }
                return false;
            }
        }

        return false;
    }

    public String checkPreconditions(Context context) {
        SettingsManager configManager = SettingsManager.getInstance();
        SettingsManager.AdSlot adSlot = SettingsManager.slots.get(AdManager.getInstance(context).getAdInfo().slotKey);

        if (configManager == null || adSlot == null) {
            Logger3.logDebug(logTag, StringDecoder.decode(""));
            return "";
        }

        configManager.refresh();

        if (!adSlot.isEnabled()) {
            Logger3.logDebug(logTag, StringDecoder.decode(""));
            return "";
        }

        if (!configManager.isEnabledFlag()) {
            Logger3.logDebug(logTag, StringDecoder.decode(""));
            return "";
        }

        if (isInCooldown(context)) {
            Logger3.logVerbose(logTag, StringDecoder.decode(""));
            AdReporter.reportWithLabel(StringDecoder.decode(""), StringDecoder.decode(""));
            AdReporter.reportWithSlot(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }

        if (!SettingsManager.getInstance().isAdSuppressedFlag()) {
            Logger3.logVerbose(logTag, StringDecoder.decode(""));
            AdReporter.reportWithLabel(StringDecoder.decode(""), StringDecoder.decode(""));
            AdReporter.reportWithSlot(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }

        if (!SettingsManager.getInstance().isAdAvailableFlag(context)) {
            Logger3.logVerbose(logTag, StringDecoder.decode(""));
            AdReporter.reportWithLabel(StringDecoder.decode(""), StringDecoder.decode(""));
            AdReporter.reportWithSlot(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }

        if (!isAllowed(AdManager.getInstance(context).getAdInfo().slotKey)) {
            AdReporter.reportWithLabel(StringDecoder.decode(""), StringDecoder.decode(""));
            AdReporter.reportWithSlot(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }

        return StringDecoder.decode("");
    }

    public boolean isInCooldown(Context context) {
        SettingsManager.AdSlot adSlot = SettingsManager.slots.get(AdManager.getInstance(context).getAdInfo().slotKey);
        long timeSinceLastLaunch = System.currentTimeMillis() - SettingsManager.getInstance().getLastLaunchTime();
        return timeSinceLastLaunch < adSlot.cooldownMinutes * 60 * 1000;
    }
}
