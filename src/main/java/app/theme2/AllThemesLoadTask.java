/*
 * Loads the plugin, custom and pack theme lists in one background pass and publishes them to
 * ThemeManager on the main thread. doInBackground always runs the plugin loader. It skips the
 * custom and pack loaders once manager.customLoaded or manager.packLoaded is set, and leaves a
 * null slot for each one skipped. onPostExecute copies each non-null, non-failed list into
 * ThemeManager and sets the matching loaded flag, so a failed list is not marked loaded and is
 * loaded again on a later run. It then refreshes the listener in manager.customThemesRef and
 * notifies the other change listeners.
 */
package app.theme2;

import android.os.AsyncTask;

import app.keyboard.theme.KeyboardThemeResources;
import theme.CustomThemeAttributes;

/**
 * 合并加载任务：同时加载所有主题类型
 */
public final class AllThemesLoadTask extends AsyncTask<Void, Void, ThemeManager2.ThemeLoadResults> {
    public final ThemeManager2 manager;

    public AllThemesLoadTask(ThemeManager2 manager) {
        this.manager = manager;
    }

    @Override
    public ThemeManager2.ThemeLoadResults doInBackground(Void... params) {
        ThemeManager2.ThemeListResult<BaseTheme> pluginThemes = 
            ThemeManager2.loadPluginThemes(manager, this);
        
        // A null here, rather than an empty result, tells onPostExecute to leave the current
        // custom list as it is.
        ThemeManager2.ThemeListResult<CustomThemeAttributes> customThemes = 
            manager.customLoaded ? null : ThemeManager2.loadCustomThemes(manager, this);
        
        ThemeManager2.ThemeListResult<KeyboardThemeResources> packThemes = 
            manager.packLoaded ? null : ThemeManager2.loadPackThemes(manager, this);
        
        return new ThemeManager2.ThemeLoadResults(pluginThemes, customThemes, packThemes);
    }

    @Override
    public void onPostExecute(ThemeManager2.ThemeLoadResults results) {
        if (isCancelled() || results == null) {
            return;
        }
        
        ThemeManager2.ThemeListResult<BaseTheme> plugin = results.themes;
        ThemeManager2.ThemeListResult<CustomThemeAttributes> custom = results.customThemes;
        ThemeManager2.ThemeListResult<KeyboardThemeResources> pack = results.packThemes;
        
        if (plugin != null && !plugin.failed) {
            plugin.items.size();
            ThemeManager.Companion.instance.setPluginThemes(plugin.items);
        }
        
        if (custom != null && !custom.failed) {
            ThemeManager.Companion.instance.customThemes.clear();
            ThemeManager.Companion.instance.customThemes.addAll(custom.items);
            manager.customLoaded = true;
        }
        
        if (pack != null && !pack.failed) {
            ThemeManager.Companion.instance.packThemes.clear();
            ThemeManager.Companion.instance.packThemes.addAll(pack.items);
            manager.packLoaded = true;
        }
        
        ThemeManager2.ThemeRefreshListener refreshListener = null;
        // Only the custom list's listener is refreshed directly, even when the plugin or pack list
        // changed. It is then passed as the excluded listener so it is not told a second time; if
        // none is reachable, null is passed and every listener is notified.
        if (manager.customThemesRef != null && manager.customThemesRef.get() != null) {
            refreshListener = manager.customThemesRef.get();
            refreshListener.refresh();
        }
        manager.notifyThemeChanged(refreshListener);
    }
}
