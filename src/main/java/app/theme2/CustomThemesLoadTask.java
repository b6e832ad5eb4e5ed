/*
 * Reloads only the custom theme list in the background and, on the main thread, replaces
 * ThemeManager's customThemes when the load did not fail. The constructor fixes refreshListener to
 * null, so no listener is refreshed directly and notifyThemeChanged reaches every listener. Unlike
 * AllThemesLoadTask, it does not set manager.customLoaded.
 */
package app.theme2;

import android.os.AsyncTask;

import theme.CustomThemeAttributes;

/**
 * 自定义主题加载任务
 */
public final class CustomThemesLoadTask extends AsyncTask<Void, Void, ThemeManager2.ThemeListResult<CustomThemeAttributes>> {
    public final ThemeManager2 manager;
    public final ThemeManager2.ThemeRefreshListener refreshListener;
    
    public CustomThemesLoadTask(ThemeManager2 manager) {
        this.manager = manager;
        this.refreshListener = null;
    }

    @Override
    public ThemeManager2.ThemeListResult<CustomThemeAttributes> doInBackground(Void... params) {
        return ThemeManager2.loadCustomThemes(manager, this);
    }

    @Override
    public void onPostExecute(ThemeManager2.ThemeListResult<CustomThemeAttributes> result) {
        if (isCancelled()) {
            return;
        }
        
        if (result != null && !result.failed) {
            ThemeManager.Companion.instance.customThemes.clear();
            ThemeManager.Companion.instance.customThemes.addAll(result.items);
        }
        
        if (refreshListener != null) {
            refreshListener.refresh();
        }
        manager.notifyThemeChanged(refreshListener);
    }
}
