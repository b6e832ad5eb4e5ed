package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import analytics.singular.SingularReporter;
import app.events.AdRevenueLogger;
import app.init.AppInitIoTask;
import app.util2.SpUtils;
import appcontext.AppContextHolder;
import com.google.android.gms.tasks.Task;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.welvarix.ssdk.ces.SdkCore;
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
        // the device-info SDK, given what the app has: its version name, no imei or oaid (none read), the android id
        SdkCore sdk = SdkCore.create(this, getString(R.string.ssdk_app_key), 0, 0, 0);
        String versionName = null;
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        if (sdk != null) sdk.init(versionName, "", "", AppContextHolder.getInstance().getCustomerId());
    }
}
