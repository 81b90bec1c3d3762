package app.booster.core;

import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class KeyNormalizer {

    private static final String STRING_CONSTANT_A = StringDecoder.decode("");
    private static final String STRING_CONSTANT_B = StringDecoder.decode("");
    private static final String STRING_CONSTANT_C = StringDecoder.decode("");
    private static final String STRING_CONSTANT_D = StringDecoder.decode("");
    private static final String STRING_CONSTANT_E = StringDecoder.decode("");

    private static Class<?> primaryClass;
    private static Class<?> secondaryClass;
    private static Method primaryMethod;
    private static Field primaryValueField;
    private static Field secondaryValueField;
    private static Constructor<?> primaryConstructor;
    private static Constructor<?> secondaryConstructor;

    private static Field fallbackHolderField;
    private static Method fallbackMethod;
    private static Class<?> fallbackHolderClass;
    private static Class<?> fallbackServiceClass;
    private static Class<?> fallbackValueClass;

    static {
        try {
            primaryClass = Class.forName(StringDecoder.decode(""), false, Thread.currentThread().getContextClassLoader());
            secondaryClass = Class.forName(StringDecoder.decode(""), false, Thread.currentThread().getContextClassLoader());
            primaryMethod = primaryClass.getMethod(StringDecoder.decode(""), String.class, secondaryClass);
            primaryConstructor = primaryClass.getConstructor();
            secondaryConstructor = secondaryClass.getConstructor();
            secondaryValueField = secondaryClass.getField(StringDecoder.decode(""));
            primaryValueField = secondaryClass.getField(StringDecoder.decode(""));
        } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException ignored) {
        }
        if (secondaryClass == null) {
            try {
                fallbackHolderClass = Class.forName(StringDecoder.decode(""), false, Thread.currentThread().getContextClassLoader());
                fallbackServiceClass = Class.forName(StringDecoder.decode(""), false, Thread.currentThread().getContextClassLoader());
                fallbackValueClass = Class.forName(StringDecoder.decode(""), false, Thread.currentThread().getContextClassLoader());
                fallbackHolderField = fallbackHolderClass.getField(StringDecoder.decode(""));
                fallbackMethod = fallbackServiceClass.getMethod(StringDecoder.decode(""), String.class);
                secondaryValueField = fallbackValueClass.getField(StringDecoder.decode(""));
                primaryValueField = fallbackValueClass.getField(StringDecoder.decode(""));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }
    }

    public static String ensureLeadingSeparator(String input) {
        if (TextUtils.isEmpty(input)) {
            return File.separator;
        }
        char firstChar = input.charAt(0);
        if (firstChar != File.separatorChar) {
            return File.separatorChar + input;
        }
        return input;
    }

    public static Object newSecondaryInstance() {
        if (secondaryConstructor != null) {
            try {
                return secondaryConstructor.newInstance();
            } catch (IllegalArgumentException | InstantiationException | IllegalAccessException | InvocationTargetException ignored) {
            }
        }
        return null;
    }

    public static Object newPrimaryInstance() {
        if (primaryConstructor != null) {
            try {
                return primaryConstructor.newInstance();
            } catch (IllegalArgumentException | InstantiationException | IllegalAccessException | InvocationTargetException ignored) {
            }
        }
        return null;
    }

    public static int readPrimaryInt(Object primaryInstance) {
        if (primaryValueField != null) {
            try {
                return (int) primaryValueField.get(primaryInstance);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public static int queryPrimaryInt(String inputKey) {
        if (primaryValueField != null) {
            Object valueObject = newSecondaryInstance();
            Object[] params = {valueObject};
            if (invokeBooleanMethod(inputKey, params)) {
                return readPrimaryInt(params[0]);
            }
        }
        return -1;
    }

    public static boolean invokeBooleanMethod(Object key, Object[] valueContainer) {
        if (valueContainer != null && valueContainer.length == 1) {
            if (primaryMethod != null && valueContainer[0] != null) {
                try {
                    Object[] invokeArgs = {key, valueContainer[0]};
                    Object result = primaryMethod.invoke(primaryClass, invokeArgs);
                    return (boolean) result;

                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return false;
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            // Alternative lookup used when the primary method cannot be applied
            if (fallbackMethod != null) {
                try {
                    Object holderObj = fallbackHolderField.get(fallbackHolderClass);
                    Object resultObj = fallbackMethod.invoke(holderObj, key);
                    valueContainer[0] = resultObj;
                    return true;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public static int readSecondaryInt(Object instance) {
        if (secondaryValueField != null) {
            try {
                return (int) secondaryValueField.get(instance);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public static int querySecondaryInt(String inputKey) {
        if (secondaryValueField != null) {
            Object valueObject = newSecondaryInstance();
            Object[] params = {valueObject};
            if (invokeBooleanMethod(inputKey, params)) {
                return readSecondaryInt(params[0]);
            }
        }
        return -1;
    }

    public static String stripLeadingSeparator(String input) {
        if (!TextUtils.isEmpty(input)) {
            if (input.length() == 1) {
                return input;
            } else if (input.charAt(0) == File.separatorChar) {
                return input.substring(1, input.length());
            }
        }
        return input;
    }

    public static String stripTrailingSeparator(String input) {
        if (!TextUtils.isEmpty(input) && input.length() != 1 && input.charAt(input.length() - 1) == File.separatorChar) {
            return input.substring(0, input.length() - 1);
        }
        return input;
    }
}
