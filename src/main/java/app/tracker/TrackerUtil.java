/*
 * Builds analytics events as Bundles and hands them to the log service's tracker. Each Extra wraps
 * a Bundle that already holds the package name and a fixed theme version. The event methods add
 * the remote flags for the layout and item pair, then the common parameters, and only then pass
 * the bundle on. trackFragmentShow records when each fragment was shown, in a static map that
 * every caller shares.
 */
package app.tracker;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bralerix.plugin.manager.App;

import app.tracker.service.LogService;
import app.service.ServiceManager2;
import app.service.ServiceType;
import app.net.RemoteConfig;
import app.net.RemoteFlags;
import suffix.resolver.SuffixResolver;

import java.util.HashMap;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@Deprecated
public class TrackerUtil {

    /**
     * Sent as kb_lang. It stays the text "null" until something assigns it.
     */
    public static String language = "null";

    /**
     * Maps "fragment_activity_" plus a fragment name to elapsedRealtime milliseconds. A later show
     * of the same fragment overwrites the earlier time.
     */
    public static final HashMap fragmentStartTimes = new HashMap<>();

    public static void addCommonParams(@NonNull Bundle bundle) {
        // "kl" is "true" only when the settings mode equals 2.
        bundle.putString("kl", String.valueOf(SuffixResolver.settings.getMode() == 2));
        bundle.putString("kb_lang", language);
        // The raw offset ignores daylight saving and is truncated to whole hours. For example,
        // +5:30 (19,800,000 ms) gives 5, and -3:30 gives -3.
        bundle.putString("kb_time_zone", String.valueOf(TimeUnit.HOURS.convert(TimeZone.getDefault().getRawOffset(), TimeUnit.MILLISECONDS)));
        // Wall-clock time in whole seconds since the epoch.
        bundle.putString("kb_current_time", String.valueOf(System.currentTimeMillis() / 1000));
    }

    public static void trackLayoutEvent(String layout, String item, String operateType, Extra extra) {
        if (!extra.bundle.containsKey("source") && !TextUtils.isEmpty(""))
            extra.putParam("source", "");
        // The f_ flag keys cannot collide with the common keys. The common keys are rewritten on
        // every call, so a reused Extra gets fresh values.
        extra.putFontFlags(layout, item);
        TrackerUtil.addCommonParams(extra.bundle);
        Log.d("trackerLog", "Layout " + layout + " item " + item + " operateType " + operateType + " extraBundle " + extra.toString());
        // The service is looked up on each call, and the cast assumes SERVICE_LOG yields a
        // LogService.
        LogService logService = (LogService) ServiceManager2.getService(ServiceType.SERVICE_LOG);
        logService.tracker.track(layout, item, operateType, extra.bundle);
    }

    public static void trackPushEvent(String item, Extra extra) {
        // This log line runs before realtime_event, the flags and the common parameters are added,
        // so the logged bundle does not show them.
        Log.d("trackerLog", "Layout " + "push" + " item " + item + " operateType " + "tech" + " extraBundle " + extra.toString());
        // Push events are always sent with layout "push" and operate type "tech", and are marked
        // realtime_event=1.
        extra.putParam("realtime_event", "1");
        extra.putFontFlags("push", item);
        TrackerUtil.addCommonParams(extra.bundle);
        LogService logService = (LogService) ServiceManager2.getService(ServiceType.SERVICE_LOG);
        logService.tracker.track("push", item, "tech", extra.bundle);
    }

    public static final String TAG = "TRACK_PV";
    public static void trackFragmentShow(@NonNull String fragmentCanonicalName) {

        if (TextUtils.isEmpty(fragmentCanonicalName)) {
            return;
        }
        // elapsedRealtime is monotonic and counts sleep, so wall-clock changes do not affect the
        // recorded time.
        long currentTime = SystemClock.elapsedRealtime();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, String.format("Fragment[%1$s] show at time[%2$s]", fragmentCanonicalName, String.valueOf(currentTime)));
        }
        fragmentStartTimes.put(String.format("fragment_activity_%1$s", fragmentCanonicalName), currentTime);
    }

    /**
     * Mutable wrapper around the Bundle that an event carries. Its methods write into that bundle
     * in place.
     */
    @Deprecated
    public static final class Extra {

        public Bundle bundle;

        public Extra() {
            this(new Bundle());
        }


        public Extra(@NonNull Bundle bundle) {
            this.bundle = bundle;
            // Every constructor writes these two keys, also into a bundle passed in, where they
            // overwrite any existing values. App.getContext() must be available at that point.
            this.bundle.putString("pkgName", App.getContext().getPackageName());
            this.bundle.putString("themeVersion", "20180126");
        }

        public Extra putParam(@NonNull String key, @NonNull String value) {
            this.bundle.putString(key, value);
            // Returns this so that calls can be chained.
            return this;
        }

        public void clear() {
            // Also removes pkgName and themeVersion, which the constructor set.
            this.bundle.clear();
        }

        @Override
        public String toString() {
            return "Extra{bundle=" + this.bundle + '}';
        }

        public Extra putFontFlags(String layoutName, String item) {
            RemoteConfig config = RemoteConfig.Holder.INSTANCE;
            RemoteFlags.Key key = new RemoteFlags.Key();
            key.item = item;
            key.layout = layoutName;
            // Looks up the flag set for this layout and item. When nothing is stored for the pair,
            // no keys are added.
            Set<RemoteFlags.Flag> flags = (Set<RemoteFlags.Flag>) config.flagMap.get(key);
            if (flags != null) {
                for (RemoteFlags.Flag flag : flags) {
                    // Each flag is stored as "f_" plus its id. An empty value becomes "1". For
                    // example, flag 7 with value "" gives f_7=1, and with value "b" gives f_7=b.
                    if (TextUtils.isEmpty(flag.value)) {
                        this.bundle.putString("f_" + flag.id, "1");
                    } else {
                        this.bundle.putString("f_" + flag.id, flag.value);
                    }
                }
            }
            return this;
        }
    }
}
