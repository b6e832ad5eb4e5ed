package appcontext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Holds the application context, a main-thread handler and a background executor for code that has no
 * context of its own. {@link com.bralerix.plugin.manager.App} fills it when the process starts.
 */
public final class AppContextHolder {

    public static final AppContextHolder INSTANCE = new AppContextHolder();
    public static final AppContextHolder instance = INSTANCE;

    private static Executor executor;

    @SuppressLint("StaticFieldLeak")
    private Context context;
    private Handler mainHandler;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return INSTANCE;
    }

    public static AppContextHolder get() {
        return INSTANCE;
    }

    public static AppContextHolder instance() {
        return INSTANCE;
    }

    public static AppContextHolder appContext() {
        return INSTANCE;
    }

    /** Called once by the Application. */
    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }

    public Context context() {
        return context;
    }

    public Context getAppContext() {
        return context;
    }

    public Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public Handler getHandler() {
        return getMainHandler();
    }

    /** An id for this install: the device's ANDROID_ID. */
    @SuppressLint("HardwareIds")
    public String getCustomerId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** Nothing is held beyond the context, which lives as long as the process. */
    public void release() {
    }

    public static Context getApplicationContext() {
        return INSTANCE.context;
    }

    public static Context applicationContext() {
        return INSTANCE.context;
    }

    public static String getApplicationId() {
        return INSTANCE.context.getPackageName();
    }

    public static String appId() {
        return getApplicationId();
    }

    public static String getAppId() {
        return getApplicationId();
    }

    public static synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    /** Automatic event logging of the attribution SDK: off, this app logs its events itself. */
    public static boolean isAutoLoggingEnabled() {
        return false;
    }

    public static boolean isLoggingEnabled() {
        return false;
    }

    public static boolean isEnabled() {
        return false;
    }

    /** Whether the user limited ad tracking; no advertising-id service here, so it is taken as limited. */
    public static boolean isTrackingLimited(Context context) {
        return true;
    }
}
