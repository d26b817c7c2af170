package cn.zenbedex.android.bugly;

import android.content.Context;

public class AppContextHolder {

    private static Context context;

    /**
     * Keeps the application context, so the holder never keeps an Activity alive.
     */
    public static void setContext(Context context) {
        // context must not be null; a null throws NullPointerException here.
        AppContextHolder.context = context.getApplicationContext();
    }

    /**
     * Null until setContext has been called.
     */
    public static Context getContext() {
        return context;
    }
}
