package app.booster.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xyz.dom.activity.JGSOrderHUCActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BoostGuideHandler extends BaseAdTask {
    private String offlineStatus = StringDecoder.decode("");
    private String disabledStatus = StringDecoder.decode("");
    private String activeStatus = StringDecoder.decode("");


    private void openOrderActivity(Context context, Bundle bundle, String adname) {
        if ((isConnected(this.context) && !AdManager.getInstance(this.context).getAdController().isLimited()) || AdManager.getInstance(context).getAdController().shouldForce()) {
            Intent intent = new Intent();

            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            intent.setClass(context, JGSOrderHUCActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            if (bundle != null) {
                intent.putExtras(bundle);
            }
            AdReporter.reportWithSource(StringDecoder.decode(""), adname);
            AdManager.getInstance(context).getAdController().prepare();
            AdManager.getInstance(context).getAdController().launch(context, JGSOrderHUCActivity.class, intent);
        } else {
            AdReporter.reportWithCount(StringDecoder.decode(""), adname, StringDecoder.decode(""), 2);
            complete();
        }
    }

    @Override
    public boolean canShow() {
        String adId = checkPreconditions(context);
        this.adId = adId;
        return !TextUtils.isEmpty(adId);
    }

    @NonNull
    @Override
    public String getTitle() {
        return StringDecoder.decode("");
    }

    @Override
    public void execute() {
        AdReporter.reportWithRetry(StringDecoder.decode(""), false);

        final AdManager adManager = AdManager.getInstance(context);

        Object first = SettingsManager.selectAd(adId, adManager.getAdInfo().defaultAdName, adManager.getAdInfo().fallbackAdName).first;
        final String adname = (String) first;

        // the selected ad differs from the default one
        boolean isNewAd = !TextUtils.equals((CharSequence) first, adManager.getAdInfo().defaultAdName);

        AdReporter.reportWithTarget(StringDecoder.decode(""), adname, StringDecoder.decode(""));

        Bundle adArgs = new Bundle();
        adArgs.putBoolean(StringDecoder.decode(""), isNewAd);
        boolean useAltPlacement = SettingsManager.getInstance().getTestVersion() == 1;
        boolean isAdEnabled = adManager.isAdEnabled();
        String placementId = !isAdEnabled ? (useAltPlacement ? adManager.getAdInfo().altPlacementId : adManager.getAdInfo().placementId) : "";
        final AdConfig2 shareInfo = new AdConfig2(
                context,
                adname,
                StringDecoder.decode(""),
                adArgs,
                placementId,
                SettingsManager.getInstance().getTestVersion() == 1);

        AdQueueManager flowHandler = new AdQueueManager(shareInfo, eventListener, loadListener);
        flowHandler.startAdFlow(isNewAd);
    }

    @Override
    public void onSuccess(AdConfig2 args) {
        AdReporter.reportWithTarget(StringDecoder.decode(""), args.getTitle(), StringDecoder.decode(""));
        complete();
    }

    @Override
    public void onFailure(AdConfig2 args) {
        AdReporter.reportWithTarget(StringDecoder.decode(""), args.getTitle(), StringDecoder.decode(""));
        openOrderActivity(args.getContext(), args.getBundle(), args.getTitle());
    }

    public boolean isAllowed(String scanId) {
        Context context = AdManager.getAppContext();
        if (!NetworkUtils.isNetworkConnected(context)) {
            Logger3.logTrace(logTag, StringDecoder.decode(""));
            JSONObject params = new JSONObject();
            try {
                params.put(StringDecoder.decode(""), offlineStatus);
                AdManager.getInstance(context).getEventTracker().track(StringDecoder.decode(""), params);
            } catch (JSONException e) {
            }
            return false;
        }

        SettingsManager.AdSlot slot = SettingsManager.slots.get(scanId);
        if (System.currentTimeMillis() < slot.expiresAt) {
            if (!slot.isEnabled()) {
                Logger3.logTrace(logTag, StringDecoder.decode(""));
                JSONObject params = new JSONObject();
                try {
                    params.put(StringDecoder.decode(""), disabledStatus);
                    AdManager.getInstance(context).getEventTracker().track(StringDecoder.decode(""), params);
                } catch (JSONException e) {
                }
                return false;
            } else {
                Logger3.logTrace(logTag, StringDecoder.decode(""));
                JSONObject params = new JSONObject();
                try {
                    params.put(StringDecoder.decode(""), activeStatus);
                    AdManager.getInstance(context).getEventTracker().track(StringDecoder.decode(""), params);
                } catch (JSONException e) {
                }
                return true;
            }
        }

        return false;
    }

    public String checkPreconditions(Context context) {

        SettingsManager settings = SettingsManager.getInstance();
        SettingsManager.AdSlot slot = SettingsManager.slots.get(StringDecoder.decode(""));

        if (settings == null || slot == null) {
            Logger3.logDebug(logTag, StringDecoder.decode(""));
            return "";
        }

        if (AdManager.getInstance(context).isRestricted()) {
            return "";
        }

        settings.refresh();
        if (!slot.isEnabled()) {
            Logger3.logDebug(logTag, StringDecoder.decode(""));
            return "";
        }

        if (!SettingsManager.getInstance().isGuideEnabled()) {
            Logger3.logVerbose(logTag, StringDecoder.decode(""));
            AdReporter.reportWithLabel(StringDecoder.decode(""), StringDecoder.decode(""));
            AdReporter.reportWithSlot(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }

        if (!settings.isEligible()) {
            Logger3.logDebug(logTag, StringDecoder.decode(""));
            return "";
        }

        if (wasRecentlyShown()) {
            Logger3.logVerbose(logTag, StringDecoder.decode(""));
            AdReporter.reportWithLabel(StringDecoder.decode(""), StringDecoder.decode(""));
            AdReporter.reportWithSlot(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }

        if (!SettingsManager.getInstance().canShowNow(context)) {
            Logger3.logVerbose(logTag, StringDecoder.decode(""));
            AdReporter.reportWithLabel(StringDecoder.decode(""), StringDecoder.decode(""));
            AdReporter.reportWithSlot(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }

        if (!isAllowed(StringDecoder.decode(""))) {
            AdReporter.reportWithLabel(StringDecoder.decode(""), StringDecoder.decode(""));
            AdReporter.reportWithSlot(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        return StringDecoder.decode("");
    }

    public boolean wasRecentlyShown() {
        SettingsManager.AdSlot slot = SettingsManager.slots.get(StringDecoder.decode(""));
        return (System.currentTimeMillis() - SettingsManager.getInstance().getLastShownTime()) < (slot.intervalMinutes * 60 * 1000);
    }
}
