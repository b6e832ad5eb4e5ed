/*
 * Reloads only the pack theme list in the background and, on the main thread, replaces
 * ThemeManager's packThemes when the load did not fail. It then refreshes the listener in
 * manager.packThemesRef if one is still reachable and notifies the other listeners.
 * manager.packLoaded is left unchanged.
 */
package app.theme2;

import android.os.AsyncTask;

import app.keyboard.theme.KeyboardThemeResources;

/**
 * 主题包加载任务
 */
public final class PackThemesLoadTask extends AsyncTask<Void, Void, ThemeManager2.ThemeListResult<KeyboardThemeResources>> {
    public final ThemeManager2 manager;
    
    public PackThemesLoadTask(ThemeManager2 manager) {
        this.manager = manager;
    }

    @Override
    public ThemeManager2.ThemeListResult<KeyboardThemeResources> doInBackground(Void... params) {
        return ThemeManager2.loadPackThemes(manager, this);
    }

    @Override
    public void onPostExecute(ThemeManager2.ThemeListResult<KeyboardThemeResources> result) {
        if (isCancelled()) {
            return;
        }
        
        if (result != null && !result.failed) {
            ThemeManager.Companion.instance.packThemes.clear();
            ThemeManager.Companion.instance.packThemes.addAll(result.items);
        }
        
        ThemeManager2.ThemeRefreshListener refreshListener = null;
        // startPackThemesLoad sets this to an empty reference before running the task. A listener
        // is found here only if one is stored again before the task finishes.
        if (manager.packThemesRef != null && manager.packThemesRef.get() != null) {
            refreshListener = manager.packThemesRef.get();
            refreshListener.refresh();
        }
        manager.notifyThemeChanged(refreshListener);
    }
}
