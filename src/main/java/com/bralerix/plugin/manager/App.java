package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

import analytics.singular.SingularReporter;
import app.events.AdRevenueLogger;
import app.init.AppInitIoTask;
import app.util2.SpUtils;
import appcontext.AppContextHolder;
import com.google.android.gms.tasks.Task;
import remoteconfig.RemoteConfigTaskListener;
import subscribe.SubscribeInitializer;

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
        SpUtils.INSTANCE.init(this);
        SingularReporter.INSTANCE.init(this);
        AdRevenueLogger.init(this);
        new SubscribeInitializer(this).run();
        // fetch remote config; a failed fetch leaves the in-app defaults
        ((Task<Object>) (Task<?>) qg.f_2.b().a()).addOnCompleteListener(RemoteConfigTaskListener.INSTANCE);
        // version record, install referrer and AppsFlyer
        new AppInitIoTask(this).execute();
    }
}
