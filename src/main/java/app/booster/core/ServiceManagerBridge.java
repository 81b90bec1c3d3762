package app.booster.core;

import android.os.IBinder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * This class is a wrapper for ServiceManager
 */
public class ServiceManagerBridge {
	/**
	 * Get an interface for a specific service
	 *
	 * @param name
	 *            binder name
	 * @param className
	 *            interface name
	 * @return AIDL Proxy
	 */
	public static final synchronized Object getService(final String name, final String className) {
		Object result = null;
		try {
			result = invokeGetService(name, className);
		} catch (Exception exp) {
		}

		return result;
	}

	public static final synchronized Object asInterface(final IBinder binder, final String className) {
		Object result = null;
		try {
			result = invokeAsInterface(binder, className);
		} catch (Exception exp) {
		}

		return result;
	}

	private static final Object invokeGetService(final String name, final String className) throws Exception {
		// Get Class ServiceManager
		final Method method = getGetServiceMethod(loadServiceManagerClass());

		final Object obj;
		try {
			// Invoke getService();
			obj = method.invoke(null, new Object[] { name });
		} catch (Throwable thr) {
			return null;
		}
		if (obj == null) {
			return null;
		}
		// Use the IBinder to get the interface
		return invokeAsInterface(obj, loadClassByName(className));
	}

	private static final Object invokeAsInterface(final IBinder binder, final String className) throws Exception {
		return invokeAsInterface(binder, loadClassByName(className));
	}

	private static final Object invokeAsInterface(final Object binder, final Class<?> cls) throws IllegalArgumentException,
			IllegalAccessException, InvocationTargetException, SecurityException, NoSuchMethodException,
			ClassNotFoundException {
		// Use IBinder to get interface
		final Method method = getAsInterfaceMethod(cls);
		return method.invoke(null, new Object[] { binder });
	}

	private static final Class<?> loadServiceManagerClass() throws ClassNotFoundException {
		return loadClassByName(SERVICE_MANAGER_CLASS);
	}

	private static final Class<?> loadClassByName(final String className) throws ClassNotFoundException {
		return getClassLoader().loadClass(className);
	}

	private static final Method getAsInterfaceMethod(final Class<?> cls) throws SecurityException, NoSuchMethodException {
		return getAccessibleMethod(cls, BINDER_INTERFACE, IBinder.class);

	}

	private static final Method getGetServiceMethod(final Class<?> cls) throws SecurityException, NoSuchMethodException {
		return getAccessibleMethod(cls, GET_SERVICE_METHOD, String.class);
	}

	private static final Method getAccessibleMethod(final Class<?> cls, final String methodName,
			final Class<?>... parameterTypes) throws SecurityException, NoSuchMethodException {
		final Method method = cls.getDeclaredMethod(methodName, parameterTypes);
		if (method.isAccessible() == false) {
			method.setAccessible(true);
		}
		return method;
	}

	private static final ClassLoader getClassLoader() {
		return ServiceManagerBridge.class.getClassLoader();
	}

	private static final String SERVICE_MANAGER_CLASS = StringDecoder.decode("");
	private static final String GET_SERVICE_METHOD = StringDecoder.decode("");
	private static final String BINDER_INTERFACE = StringDecoder.decode("");
}
