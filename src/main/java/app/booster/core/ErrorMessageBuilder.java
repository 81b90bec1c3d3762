/*
 * Holds the settings for showing an error: a map from exception classes to message resource IDs
 * with a default, the layout, icon and activity class, an optional message, a toast switch, and
 * the EventBus to use. mapException returns the builder so that mappings can be chained.
 * getMessageRes asks the mapping first and falls back to defaultMessageRes with a debug log.
 */
package app.booster.core;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.util.ExceptionToResourceMapping;
import android.content.res.Resources;
import android.util.Log;

public class ErrorMessageBuilder {
    public EventBus config;
    public final int defaultMessageRes;
    public final ExceptionToResourceMapping exceptionMessages;
    public final int layoutRes;
    public String message;

    public Class<?> activityClass;
    public final Resources resources;
    public int iconRes;
    /**
     * True by default; disableToast is the only method here that turns it off.
     */
    public boolean showToast = true;

    public ErrorMessageBuilder(Resources resources, int layoutRes, int defaultMessageRes) {
        this.resources = resources;
        this.layoutRes = layoutRes;
        this.defaultMessageRes = defaultMessageRes;
        this.exceptionMessages = new ExceptionToResourceMapping();
    }

    public ErrorMessageBuilder mapException(Class<? extends Throwable> exceptionClass, int messageRes) {
        this.exceptionMessages.addMapping(exceptionClass, messageRes);
        return this;
    }

    public void disableToast() {
        this.showToast = false;
    }

    public EventBus getConfig() {
        // A null config falls back to the default EventBus; the check runs on each call, so a
        // later setConfig takes effect.
        return this.config != null ? this.config : EventBus.getDefault();
    }

    public int getMessageRes(Throwable throwable) {
        Integer messageRes = this.exceptionMessages.mapThrowable(throwable);
        // mapThrowable returns null when no mapping applies, which selects the default resource.
        if (messageRes != null) {
            return messageRes;
        }
        Log.d(EventBus.TAG, "No specific message ressource ID found for " + throwable);
        return this.defaultMessageRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setActivityClass(Class<?> activityClass) {
        this.activityClass = activityClass;
    }

    public void setConfig(EventBus eventBusConfig) {
        this.config = eventBusConfig;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
