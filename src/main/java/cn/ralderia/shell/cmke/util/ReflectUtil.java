/*
 * Finds a field or method, private ones included, on the first class in the object's hierarchy
 * that declares it. The search stops before Object, so members declared only on Object return
 * null, as do missing ones.
 */
package cn.ralderia.shell.cmke.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class ReflectUtil {
    public static Field getField(Object paramObject, String paramString) {
        Class localClass = paramObject.getClass();

        // Walk up the hierarchy until the field is found or Object is reached
        while (localClass != Object.class) {
            try {
                // getDeclaredField sees only this exact class, so a miss moves up one level; a
                // subclass field hides a same-named one higher up.
                return localClass.getDeclaredField(paramString);
            } catch (Exception e) {
                localClass = localClass.getSuperclass();
            }
        }
        return null;
    }

    public static Method getMethod(Object paramObject, String paramString, Class... paramArrayOfClass) {
        Class localClass = paramObject.getClass();

        while (localClass != Object.class) {
            try {
                // Parameter types must match the declaration exactly; int.class does not find a
                // method taking Integer.
                return localClass.getDeclaredMethod(paramString, paramArrayOfClass);
            } catch (Exception e) {
                localClass = localClass.getSuperclass();
            }
        }
        return null;
    }
}
