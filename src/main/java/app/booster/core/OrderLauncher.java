package app.booster.core;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.xyz.dom.activity.JGSFlowStartActivity;

/**
 * Starts a scene "order": the flow screens of one scene type (low memory, low battery, storage growth,
 * the timed rotation ...), opened through the scene ad controller.
 */
public final class OrderLauncher {
    public static final String TAG = "Order";
    /** Meets FlowOpenActivity.onCreate's getStringExtra(decode("")) of the scene it shows its ad for. */
    public static final String EXTRA_SOURCE = StringDecoder.decode("");

    private OrderLauncher() {
    }

    public static void startOrder(Context context, String type) {
        startOrderWithExtras(context, type, null);
    }

    public static void startOrderWithExtras(Context context, String type, Bundle extras) {
        if (TextUtils.isEmpty(type)) {
            AppLog.verbose(TAG, "no scene type");
            return;
        }
        AdManager.AdController controller = AdManager.getInstance(context).getAdController();
        if (controller.isLimited() && !controller.shouldForce()) {
            AdReporter.reportWithLabel(type, "background_limited");
            return;
        }
        Intent intent = new Intent();
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(EXTRA_SOURCE, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        AdReporter.reportWithRetry(type, false);
        controller.prepare();
        controller.launch(context, JGSFlowStartActivity.class, intent);
    }

    /** Whether the type belongs to the timed rotation rather than to a device event. */
    public static boolean isTimedType(String type) {
        return TextUtils.equals(type, SettingsManager.getInstance().getRotationKey());
    }
}
