/*
 * Loads plugin themes in the background and passes them to ThemeManager.setPluginThemes on the
 * main thread when the load did not fail. A null result changes nothing; the loader returns null
 * when cancelled or when the plugin registry gave no package list. The listener in
 * manager.pluginThemesRef, if still reachable, is refreshed and then left out when the others are
 * notified.
 */
package app.theme2;

import android.os.AsyncTask;


/**
 * 插件主题加载任务
 */
public final class PluginThemesLoadTask extends AsyncTask<Void, Void, ThemeManager2.ThemeListResult<BaseTheme>> {
    public final ThemeManager2 manager;
    
    public PluginThemesLoadTask(ThemeManager2 manager) {
        this.manager = manager;
    }

    @Override
    public ThemeManager2.ThemeListResult<BaseTheme> doInBackground(Void... params) {
        return ThemeManager2.loadPluginThemes(manager, this);
    }

    @Override
    public void onPostExecute(ThemeManager2.ThemeListResult<BaseTheme> result) {
        if (isCancelled()) {
            return;
        }
        
        if (result != null && !result.failed) {
            result.items.size();
            ThemeManager.Companion.instance.setPluginThemes(result.items);
        }
        
        ThemeManager2.ThemeRefreshListener refreshListener = null;
        if (manager.pluginThemesRef != null && manager.pluginThemesRef.get() != null) {
            refreshListener = manager.pluginThemesRef.get();
            refreshListener.refresh();
        }
        manager.notifyThemeChanged(refreshListener);
    }
}
