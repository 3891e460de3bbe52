package com.brivofen.tuleyou.app;

import android.app.Application;

import me.goldze.mvvmhabit.utils.Utils;

/** Hands the application context to the helpers that need one (SpUtil's preferences, ToastUtils). */
public class AppApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
