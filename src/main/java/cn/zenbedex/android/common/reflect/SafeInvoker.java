package cn.zenbedex.android.common.reflect;

import android.support.annotation.Nullable;

/**
 * Calls a public no-argument method of an object by name, turning every failure into null.
 */
public final class SafeInvoker {

    // The names of Runnable's and Callable's methods
    public static final String[] methodNames = {"run", "call"};

    private SafeInvoker() {
    }

    @Nullable
    public static Object invoke(String methodName, Object target) {
        try {
            // getMethod sees only public methods, inherited ones included. A null target, a
            // missing method, a thrown exception and a null return all give null alike.
            return target.getClass().getMethod(methodName).invoke(target);
        } catch (Throwable e) {
            return null;
        }
    }
}
