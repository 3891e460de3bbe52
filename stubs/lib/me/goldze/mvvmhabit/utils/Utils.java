package me.goldze.mvvmhabit.utils;

import android.content.Context;

/** Stand-in for the MVVM library's holder of the application context, set by the Application. */
public final class Utils {
    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
