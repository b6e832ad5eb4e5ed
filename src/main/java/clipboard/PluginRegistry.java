package clipboard;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.ad.PrefStore;

/**
 * The installed theme apps (plugin themes): their package names, read once in the background by
 * tasks.PrefetchTask, and the ones the user turned off ("pref_disabled_themes", comma separated).
 */
public final class PluginRegistry {
    private static final PluginRegistry INSTANCE = new PluginRegistry();

    /** 1 not read yet, 2 being read, 3 read. */
    public volatile int state = 1;
    private volatile ArrayList<String> packageNames;

    public static PluginRegistry getInstance() {
        return INSTANCE;
    }

    /** The installed packages once read (state 3), else null. */
    public ArrayList<String> getPackageNames() {
        return packageNames;
    }

    public void setPackageNames(List<String> names) {
        packageNames = new ArrayList<>(names);
        state = 3;
    }

    public Set<String> getDisabledThemes() {
        String disabled = PrefStore.getString("pref_disabled_themes", null);
        return TextUtils.isEmpty(disabled) ? new HashSet<>() : new HashSet<>(Arrays.asList(disabled.split(",")));
    }
}
