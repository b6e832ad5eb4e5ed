package app.net;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import remoteconfig.RemoteConfigHelper;

/** The remote config's values with the caller's default when a key has no value. */
public final class RemoteConfig {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static final class Holder {
        public static final RemoteConfig INSTANCE = new RemoteConfig();
        public static final RemoteConfig instance = INSTANCE;
    }

    /** The same values, reached statically. */
    public static final class Store {
        public static String getString(String key, String defaultValue) {
            return Holder.INSTANCE.getString(key, defaultValue);
        }

        public static int getInt(String key, int defaultValue) {
            return Holder.INSTANCE.getInt(key, defaultValue);
        }
    }

    /** The flags tracked events carry, by layout and item (none unless the config sets them). */
    public final Map<RemoteFlags.Key, Set<RemoteFlags.Flag>> flagMap = new HashMap<>();

    public static RemoteConfig getInstance() {
        return Holder.INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        String value = RemoteConfigHelper.getString(key);
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(getString(key, String.valueOf(defaultValue)).trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
