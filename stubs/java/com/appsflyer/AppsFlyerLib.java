// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), which can't be had here. It sends
// nothing: it records the events, ad revenues and uninstall token it is given (for tests and the
// debug log), answers start() with success, reports the install's conversion data (organic: there
// is no attribution server here; is_first_launch true only on the first start of this install),
// and hands the deep link of an activity opened by a link (its query parameters) to the deep-link
// listener, as AppsFlyer's unified deep linking does.
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class AppsFlyerLib {

    /** One logged in-app event. */
    public static final class LoggedEvent {
        public final String name;
        public final Map<String, Object> values;

        LoggedEvent(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values;
        }

        @Override
        public String toString() {
            return name + " " + values;
        }
    }

    /** One logged ad revenue. */
    public static final class LoggedRevenue {
        public final AFAdRevenueData data;
        public final Map<String, Object> additionalParameters;

        LoggedRevenue(AFAdRevenueData data, Map<String, Object> additionalParameters) {
            this.data = data;
            this.additionalParameters = additionalParameters;
        }
    }

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private final List<LoggedEvent> events = Collections.synchronizedList(new ArrayList<>());
    private final List<LoggedRevenue> revenues = Collections.synchronizedList(new ArrayList<>());
    private final Map<Intent, Boolean> seenIntents = Collections.synchronizedMap(new WeakHashMap<>());
    private String devKey;
    private AppsFlyerConversionListener conversionListener;
    private DeepLinkListener deepLinkListener;
    private String oneLinkId;
    private String uninstallToken;
    /** The application whose activities are watched for deep links (each new one is watched once). */
    private Application watchedApp;

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        this.devKey = devKey;
        this.conversionListener = conversionListener;
        return this;
    }

    public void setAppInviteOneLink(String oneLinkId) {
        this.oneLinkId = oneLinkId;
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        this.deepLinkListener = listener;
    }

    public void start(Context context, String devKey, AppsFlyerRequestListener requestListener) {
        if (devKey == null || devKey.isEmpty()) {
            if (requestListener != null) {
                requestListener.onError(41, "No dev key");
            }
            return;
        }
        Context app = context.getApplicationContext();
        synchronized (this) {
            if (app != watchedApp && app instanceof Application) {
                ((Application) app).registerActivityLifecycleCallbacks(new LinkWatcher());
                watchedApp = (Application) app;
            }
        }
        if (requestListener != null) {
            requestListener.onSuccess();
        }
        if (conversionListener != null) {
            SharedPreferences prefs = app.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE);
            boolean firstLaunch = !prefs.getBoolean("launched", false);
            prefs.edit().putBoolean("launched", true).apply();
            Map<String, Object> data = new HashMap<>();
            data.put("af_status", "Organic");
            data.put("is_first_launch", firstLaunch);
            conversionListener.onConversionDataSuccess(data);
        }
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        events.add(new LoggedEvent(eventName, eventValues == null ? new HashMap<>() : new HashMap<>(eventValues)));
    }

    public void logAdRevenue(AFAdRevenueData adRevenueData, Map<String, Object> additionalParameters) {
        revenues.add(new LoggedRevenue(adRevenueData, additionalParameters == null ? new HashMap<>() : new HashMap<>(additionalParameters)));
    }

    public void updateServerUninstallToken(Context context, String token) {
        this.uninstallToken = token;
    }

    public List<LoggedEvent> getLoggedEvents() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    public List<LoggedRevenue> getLoggedRevenues() {
        synchronized (revenues) {
            return new ArrayList<>(revenues);
        }
    }

    public String getUninstallToken() {
        return uninstallToken;
    }

    /** Hands the link that opened an activity, once per intent, to the deep-link listener. */
    private final class LinkWatcher implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            Intent intent = activity.getIntent();
            Uri uri = intent == null ? null : intent.getData();
            DeepLinkListener listener = deepLinkListener;
            if (uri == null || listener == null || seenIntents.put(intent, Boolean.TRUE) != null) {
                return;
            }
            JSONObject values = new JSONObject();
            try {
                for (String name : uri.getQueryParameterNames()) {
                    values.put(name, uri.getQueryParameter(name));
                }
                values.put("is_deferred", false);
                values.put("link", uri.toString());
            } catch (Exception e) {
                listener.onDeepLinking(new DeepLinkResult(DeepLinkResult.Status.ERROR, null, DeepLinkResult.Error.UNEXPECTED));
                return;
            }
            listener.onDeepLinking(new DeepLinkResult(DeepLinkResult.Status.FOUND, DeepLink.AFAdRevenueData(values), null));
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
