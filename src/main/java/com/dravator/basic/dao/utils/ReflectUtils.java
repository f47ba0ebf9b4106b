package com.dravator.basic.dao.utils;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Finds the presenter a screen names as its type argument, and that presenter's constructor. */
public class ReflectUtils {

    /**
     * The (Context, screen) constructor of the presenter class given as the first type argument of
     * the screen's nearest generic superclass; null when there is none.
     */
    public static Constructor reflectConstructor(Class<?> screenClass) {
        Class<?> cls = screenClass;
        while (cls != null && cls != Object.class) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                if (arg instanceof Class && !java.lang.reflect.Modifier.isAbstract(((Class<?>) arg).getModifiers())) {
                    for (Constructor<?> constructor : ((Class<?>) arg).getConstructors()) {
                        Class<?>[] params = constructor.getParameterTypes();
                        if (params.length == 2 && params[0].isAssignableFrom(Context.class)
                                && params[1].isAssignableFrom(screenClass)) {
                            return constructor;
                        }
                    }
                }
                return null;
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
