package com.lantario.wfl.common;

import android.app.Application;

/**
 * The application; code that has no context of its own reaches it through getInstance().
 */
public class AppContext extends Application {
    private static AppContext instance;

    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
