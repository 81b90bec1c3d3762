package app.booster.core;

import android.os.IBinder;

import java.lang.reflect.Method;

/** Looks up a system service binder by name through the hidden android.os.ServiceManager. */
public class ServiceManagerLoader {

    public static IBinder getService(String name) {
        try {
            Class<?> serviceManager = Class.forName("android.os.ServiceManager");
            Method getService = serviceManager.getMethod("getService", String.class);
            return (IBinder) getService.invoke(null, name);
        } catch (Exception e) {
            return null;
        }
    }
}
