package app.booster.core;

import android.content.Context;

import com.app.booster.app.BoostApplication;

import java.util.HashMap;
import java.util.Map;

/** Gives the app context, the app's shared services (one instance each) and a factory of the models behind their interfaces. */
public class AppContextProvider {
    private static final AppContextProvider instance = new AppContextProvider();
    private static final Factory factory = new Factory();
    private final Map<Class<?>, Object> services = new HashMap<>();

    public static AppContextProvider getInstance() {
        return instance;
    }

    public static Context getContext() {
        return BoostApplication.getInstance();
    }

    /** Whether the app has started, so its services can be used. */
    public static boolean isReady() {
        return BoostApplication.getInstance() != null;
    }

    public static Factory getFactory() {
        return factory;
    }

    /** The service of this class, made on first use. */
    public synchronized Object getService(Class<?> type) {
        Object service = services.get(type);
        if (service == null) {
            service = factory.createAs(type, type);
            services.put(type, service);
        }
        return service;
    }

    /** Makes models from the interfaces the callers name. */
    public static class Factory {
        private final Map<Class<?>, Class<?>> implementations = new HashMap<>();

        Factory() {
            implementations.put(Describable.class, ProcessInfoImpl.class);
            implementations.put(AppInfo7.class, AppInfoImpl.class);
        }

        public Object create(Class<?> type) {
            Class<?> impl = implementations.get(type);
            return createAs(type, impl != null ? impl : type);
        }

        public Object createAs(Class<?> type, Class<?> impl) {
            if (!type.isAssignableFrom(impl)) {
                throw new IllegalArgumentException(impl.getName() + " is not a " + type.getName());
            }
            try {
                return impl.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
