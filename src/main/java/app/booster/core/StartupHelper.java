package app.booster.core;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class StartupHelper {

    private static final String logTag = StringDecoder.decode("");

    /**
     * Forwards every call to the wrapped instance; for two specific methods,
     * failures are swallowed and a default value is returned instead.
     */
    public static class HiddenApiHandler implements InvocationHandler {
        private Object target;

        public HiddenApiHandler(Object target) {
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            if (args == null) {
                args = new Object[0];
            }
            if (TextUtils.equals(method.getName(), StringDecoder.decode(""))) {
                Object[] finalArgs = args;
                try {
                    return ((Boolean) method.invoke(target, finalArgs)).booleanValue();
                } catch (Exception e) {
                    return Boolean.valueOf(false);
                }
            } else if (TextUtils.equals(method.getName(), StringDecoder.decode(""))) {
                Object[] finalArgs2 = args;
                try {
                    return method.invoke(target, finalArgs2);
                } catch (Exception e2) {
                    return null;
                }
            } else {
                try {
                    return method.invoke(target, args);
                } catch (InvocationTargetException e) {
                    throw e.getTargetException();
                }
            }
        }
    }

    @SuppressLint("PrivateApi")
    public static void bypassHiddenApiRestriction() {
        if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT <= 28) {
            try {
                Class<?> amnClass = Class.forName(StringDecoder.decode(""));
                Field ameField = null;
                Field[] declaredFields = ActivityManager.class.getDeclaredFields();
                int length = declaredFields.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    Field field = declaredFields[index];
                    if (field.getType() == amnClass) {
                        ameField = field;
                        break;
                    }
                    index++;
                }
                if (ameField != null) {
                    ameField.setAccessible(true);
                    Object ame = ameField.get(null);
                    if (ame != null) {
                        Field singletonField = amnClass.getDeclaredField(StringDecoder.decode(""));
                        singletonField.setAccessible(true);
                        Object amn = singletonField.get(ame);
                        if (amn != null) {
                            Class<?> singletonClass = Class.forName(StringDecoder.decode(""));
                            singletonField.set(ame, Proxy.newProxyInstance(singletonClass.getClassLoader(), new Class[]{singletonClass}, new HiddenApiHandler(amn)));
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
