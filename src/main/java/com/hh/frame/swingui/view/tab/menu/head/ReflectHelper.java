/*
 * Calls a method found by reflection, private ones included, and turns every failure into a null
 * result.
 */
package com.hh.frame.swingui.view.tab.menu.head;

import java.lang.reflect.Method;

/**
 * 反射调用工具
 */
public class ReflectHelper {

	/**
	 * 调用 cls 中声明的方法（可为私有或静态），失败时返回 null
	 */
	public static Object invokeMethod(Class<?> cls, Object target, String name, Class<?>[] types, Object[] args) {
		try {
			Method method = cls.getDeclaredMethod(name, types);
			// setAccessible lets private methods declared in cls be called; getDeclaredMethod does
			// not search superclasses.
			method.setAccessible(true);
			return method.invoke(target, args);
		} catch (Exception e) {
			// Missing methods, access errors and exceptions thrown inside the method all give
			// null, which cannot be told apart from a method that returns null.
			return null;
		}
	}
}
