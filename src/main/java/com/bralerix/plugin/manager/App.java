package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

import appcontext.AppContextHolder;

/** The application: the process's start. Holds the context that {@link #getContext()} hands out. */
public class App extends Application {

    private static App instance;

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppContextHolder.getInstance().init(this);
    }
}
