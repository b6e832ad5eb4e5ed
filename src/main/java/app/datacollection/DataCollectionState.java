/*
 * Works out once, in the constructor, whether data collection is enabled. A value saved in the
 * shared preferences named with persistenceKey wins; otherwise the flag in the application's
 * manifest meta-data is used; with neither, the result is true.
 */
package app.datacollection;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;

import compat.ResourceColors;

import storage.StateStore;

public final class DataCollectionState {
    public final Context appContext;
    public final StateStore dataStore;
    /**
     * Not final, so it can be changed after construction.
     */
    public boolean dataCollectionEnabled;

    public DataCollectionState(Context context, String persistenceKey, StateStore stateStore) {
        // On API 24 and above the context is replaced by the one ResourceColors returns, and that
        // context is stored and used for the preference and package lookups below.
        if (Build.VERSION.SDK_INT >= 24) {
            context = ResourceColors.createDeviceProtectedStorageContext(context);
        }
        this.appContext = context;
        // The preferences file name ends in persistenceKey, so each key reads its own file; mode 0
        // is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.common.prefs:" + persistenceKey, 0);
        this.dataStore = stateStore;
        boolean enabled = true;
        // Example: a saved false gives false even when the manifest says true; the default true in
        // getBoolean is not reached because the key is present.
        if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
            enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            // fall back to the flag in the manifest meta-data
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    // 128 is PackageManager.GET_META_DATA; without it metaData would not be filled
                    // in.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                    if (applicationInfo != null) {
                        BaseBundle metaData = applicationInfo.metaData;
                        // Missing meta-data or a missing key leaves enabled at true.
                        if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                            enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                // keep the default
            }
        }
        this.dataCollectionEnabled = enabled;
    }
}
