/*
 * Reflection helpers that create objects and call methods by name, including non-public ones.
 * Failures are printed or logged and end in a null result. newInstance uses the constructor
 * matching argsClass. invokeMethod searches the target's class and a few superclasses for a
 * declared method. invokeStaticMethod looks up public methods only, inherited ones included. A
 * null result cannot be told apart from a method that returned null or is void.
 */
package upgrade;

import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import util.LogUtil;

public class ReflectHelper {
    public static final String TAG = "UpgradeSDK_ReflectHelper";

    public static Object newInstance(final String classFullName, Class[] argsClass,
                                     Object[] args) {
        Object result = null;

        try {
            Class<?> classType = Class.forName(classFullName);
            // Only constructors declared by that exact class, with exactly these parameter types,
            // match. setAccessible lets a private one be used.
            Constructor<?> constructor = classType.getDeclaredConstructor(argsClass);
            constructor.setAccessible(true);
            result = constructor.newInstance(args);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }


    public static Object invokeMethod(Object target, String methodName, Class[] args,
                                      Object[] invokeArgs) {
        Object result = null;
        // A null target or an empty name returns null before any lookup.
        if (null == target || TextUtils.isEmpty(methodName)) {
            return result;
        }

        Method targetMethod = null;
        Class clazz = target.getClass();
        int maxCount = 3;
        int count = 0;
        // walk up at most a few superclasses looking for the declared method
        while (clazz != Object.class && count++ <= maxCount) {
            try {
                // getDeclaredMethod sees only methods declared on this exact class, which is why
                // the loop climbs to the superclass.
                targetMethod = clazz.getDeclaredMethod(methodName, args);
                break;
            } catch (NoSuchMethodException e) {
                // Each class without the method logs a line, even when a superclass later has it.
                LogUtil.log(TAG,
                        "invokeMethod NoSuchMethodException  " + methodName
                                + "  " + e.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.log(TAG, "invokeMethod Exception " + methodName
                        + "  " + e.getMessage());
            }

            clazz = clazz.getSuperclass();
        }

        if (targetMethod != null) {
            try {
                targetMethod.setAccessible(true);
                // invokeArgs must match args in count and types. An exception thrown by the called
                // method is caught too, leaving null.
                result = targetMethod.invoke(target, invokeArgs);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.log(TAG, "invokeMethod invoke " + methodName
                        + "  " + e.getMessage());
            }
        }

        return result;
    }


    public static Object invokeStaticMethod(Class<?> classType, String methodName, Class[] argsClass,
                                            Object[] args) {
        Object result = null;

        Method targetMethod = null;

        if (classType != null) {
            try {
                // getMethod finds only public methods, so unlike invokeMethod a private static
                // method is not found here.
                targetMethod = classType.getMethod(methodName, argsClass);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (targetMethod != null) {
            targetMethod.setAccessible(true);
            try {
                // The null receiver suits static methods. A non-static method found here throws,
                // is caught, and leaves null.
                result = targetMethod.invoke(null, args);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
