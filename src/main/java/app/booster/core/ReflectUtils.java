package app.booster.core;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ReflectUtils {
	public static Class<?> loadClassOrNull(ClassLoader loader, String className) {
		try {
			return loader.loadClass(className);
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	/**
	 * Looks up a public field first, then a declared field up the class hierarchy.
	 */
	public static Field findField(Class<?> clazz, String fieldName) throws NoSuchFieldException {
		try {
			Field f = clazz.getField(fieldName);
			if (null != f) return f;
		} catch (Exception e) {
		}
		while (null != clazz) {
			try {
				Field f = clazz.getDeclaredField(fieldName);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				clazz = clazz.getSuperclass();
			}
		}
		throw new NoSuchFieldException();
	}

	public static Field findFieldOrNull(Class<?> clazz, String fieldName) {
		Field f = null;
		try {
			f = findField(clazz, fieldName);
		} catch (NoSuchFieldException e) {
		}
		return f;
	}

	/**
	 * Looks up a public method first, then a declared method up the class hierarchy.
	 */
	public static Method findMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes)
			throws NoSuchMethodException {
		try {
			Method m = clazz.getMethod(methodName, parameterTypes);
			if (null != m) return m;
		} catch (Exception e) {
		}
		while (null != clazz) {
			try {
				Method m = clazz.getDeclaredMethod(methodName, parameterTypes);
				m.setAccessible(true);
				return m;
			} catch (NoSuchMethodException e) {
				clazz = clazz.getSuperclass();
			}
		}
		throw new NoSuchMethodException();
	}

	public static Method findMethodOrNull(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
		Method m = null;
		try {
			m = findMethod(clazz, methodName, parameterTypes);
			m.setAccessible(true);
		} catch (NoSuchMethodException e) {
		}
		return m;
	}

	/**
	 * Copies every declared field value of the class hierarchy from one object to another.
	 */
	public static boolean copyFields(Class<?> fieldClazz, Object from, Object to) {
		if ((null == from) || (null == to)) return false;
		Class<?> clazz = fieldClazz;
		while (clazz != null) {
			for (Field f : clazz.getDeclaredFields()) {
				try {
					f.setAccessible(true);
					f.set(to, f.get(from));
				} catch (Exception e) {
				}
			}
			clazz = clazz.getSuperclass();
		}
		return true;
	}
}
