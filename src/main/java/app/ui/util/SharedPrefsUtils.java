package app.ui.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.HashMap;
import java.util.Map;

import compat.ResourceColors;

/**
 * String settings resolve in order: in-memory cache, "NEW_SHARED_PREFERENCES", a legacy JSON
 * settings file, then default shared preferences.
 */
public final class SharedPrefsUtils {
    public static final Object readLock = new Object();
    public static final Object writeLock = new Object();
    public static HashMap cache = new HashMap();
    public static volatile Map<String, Object> fileSettings = null;

    public static String getString(Context context, String key, String defaultValue) {
        synchronized (readLock) {
            // Only String entries are served from cache; getString never fills it, only setString
            // does.
            if (cache.containsKey(key)) {
                Object cached = cache.get(key);
                if (cached instanceof String) {
                    return (String) cached;
                }
            }
        }
        if (context == null) {
            ErrorReporter.reportFatal(new Exception("context is nul in SharedPreferencesUtils.getString!"));
            return defaultValue;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("NEW_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        if (sharedPreferences != null && sharedPreferences.contains(key)) {
            return sharedPreferences.getString(key, defaultValue);
        }
        // The legacy file is parsed under writeLock; if it is missing, empty or unparsable,
        // fileSettings stays null and loading is retried on the next miss.
        if (fileSettings == null && fileSettings == null) {
            synchronized (writeLock) {
                if (fileSettings == null) {
                    String tag = FileUtils.TAG;
                    File[] externalFilesDirs = null;
                    try {
                        externalFilesDirs = ResourceColors.getExternalFilesDirs(context, null);
                    } catch (Throwable t) {
                        ErrorReporter.reportFatal(t);
                    }
                    // Prefers the first external files dir, falling back to the internal files dir
                    // when that is absent or cannot be made a directory.
                    File file = (externalFilesDirs == null || externalFilesDirs.length <= 0) ? null : externalFilesDirs[0];
                    FileUtils.ensureDir(file);
                    boolean usable = file != null && file.exists() && file.isDirectory();
                    if (!usable) {
                        file = context.getFilesDir();
                        FileUtils.ensureDir(file);
                    }
                    File settingsDir = new File(file, "settings");
                    FileUtils.ensureDir(settingsDir);
                    File settingsFile = new File(settingsDir.getAbsolutePath(), "main_setting");
                    if (settingsFile.exists() && settingsFile.isFile()) {
                        String json = readSettingsString(settingsFile);
                        if (!TextUtils.isEmpty(json)) {
                            try {
                                Map<String, Object> parsed = new HashMap();
                                parsed = LoganSquare.parseMap(json, Object.class);
                                // This key is dropped, so it is never migrated.
                                parsed.remove("pref_keyboard_font_with_custom_theme");
                                fileSettings = parsed;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        if (fileSettings != null && fileSettings.containsKey(key)) {
            Object stored = fileSettings.get(key);
            if (stored instanceof String) {
                String value = (String) stored;
                // Copies the file value into NEW_SHARED_PREFERENCES and the cache, so later reads
                // stop earlier.
                setString(context, key, value);
                return value;
            }
        }
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (defaultSharedPreferences != null) {
            return defaultSharedPreferences.getString(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Reads one top-level String; any class or proxy descriptor is refused, so other objects yield
     * null.
     */
    private static String readSettingsString(File file) {
        try (FileInputStream in = new FileInputStream(file);
             ObjectInputStream objectInputStream = new ObjectInputStream(in) {
                 @Override
                 protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                     throw new InvalidClassException(desc.getName(), "Unexpected class in settings file");
                 }

                 @Override
                 protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
                     throw new InvalidClassException("Unexpected proxy class in settings file");
                 }
             }) {
            Object value = objectInputStream.readObject();
            return value instanceof String ? (String) value : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static void setString(Context context, String key, String value) {
        synchronized (readLock) {
            // Skips the write when the cache already holds the same String, or holds null for a
            // null value.
            if (cache.containsKey(key)) {
                Object cached = cache.get(key);
                if (cached instanceof String) {
                    if (((String) cached).equals(value)) {
                        return;
                    }
                } else if (cached == null && value == null) {
                    return;
                }
            }
        }
        if (context == null) {
            ErrorReporter.reportFatal(new Exception("context is nul in SharedPreferencesUtils.setString!"));
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("NEW_SHARED_PREFERENCES", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            synchronized (readLock) {
                // The cache is updated before the asynchronous apply, so reads see the value at
                // once.
                cache.put(key, value);
            }
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString(key, value);
            edit.apply();
        }
    }
}
