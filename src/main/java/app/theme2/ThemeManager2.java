/*
 * Coordinates background loading of the three theme lists (plugin, custom and pack) and tells
 * listeners when they change. The static load methods run on an AsyncTask's worker thread and
 * check that task for cancellation. Each returns a ThemeListResult, or null when cancelled, and
 * the task classes publish the result on the main thread and then call notifyThemeChanged.
 * AllThemesLoadTask sets customLoaded and packLoaded so later combined loads skip those lists. The
 * start methods do not start a second custom or pack task while one is pending or running.
 */
package app.theme2;

import android.content.Context;
import android.os.AsyncTask;

import app.ad.FileChecks;
import app.ad.PrefStore;
import app.keyboard.theme.KeyboardThemeResources;
import app.keyboard.theme.ThemeResource;
import app.pool.PackThemeData;
import clipboard.PluginRegistry;
import com.zalrara.modulesystem.workman.WorkMan;
import com.zalrara.modulesystem.workman.WorkMode;
import com.bralerix.model.CustomTheme2;
import appcontext.AppContextHolder;
import tasks.PrefetchTask;
import theme.CustomThemeAttributes;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ThemeManager2 {

    /**
     * Set only by AllThemesLoadTask after a successful load. While true, that task passes null for
     * the list instead of reloading it.
     */
    public boolean customLoaded;
    public boolean packLoaded;

    /**
     * customThemesTask and packThemesTask keep the latest task, so the start methods can check its
     * status before creating another.
     */
    public CustomThemesLoadTask customThemesTask;
    public PluginThemesLoadTask pluginThemesTask;
    public PackThemesLoadTask packThemesTask;
    public AllThemesLoadTask allThemesTask;

    /**
     * A raw list. notifyThemeChanged casts each element to ThemeChangeListener, so any other
     * element type makes that cast throw; null entries are skipped.
     */
    public ArrayList listeners = new ArrayList();

    /**
     * Weak references to the listener that a finished load of each list refreshes directly. They
     * do not keep that listener alive.
     */
    public WeakReference<ThemeRefreshListener> customThemesRef = null;
    public WeakReference<ThemeRefreshListener> pluginThemesRef = null;
    public WeakReference<ThemeRefreshListener> packThemesRef = null;

   
    public interface ThemeRefreshListener {
        void refresh();
    }

   
    public interface ThemeChangeListener {
        void onThemeChange();
    }
    
   
    public static final class ThemeListResult<T> {
        /**
         * Set when a load threw part way. items may then still hold the entries read before the
         * error, but the tasks ignore a failed result as a whole.
         */
        public boolean failed;
        public ArrayList items;
    }

   
    /**
     * One slot per list, for AllThemesLoadTask. A null slot means that list was skipped, cancelled
     * or produced no result.
     */
    public static final class ThemeLoadResults {
        public ThemeListResult<BaseTheme> themes;
        public ThemeListResult<CustomThemeAttributes> customThemes;
        public ThemeListResult<KeyboardThemeResources> packThemes;
        
        public ThemeLoadResults(ThemeListResult<BaseTheme> themes, 
                               ThemeListResult<CustomThemeAttributes> customThemes,
                               ThemeListResult<KeyboardThemeResources> packThemes) {
            this.themes = themes;
            this.customThemes = customThemes;
            this.packThemes = packThemes;
        }
    }

    
    /**
     * Returns null when task is null or cancelled, so callers must pass the running task.
     */
    public static ThemeListResult<BaseTheme> loadPluginThemes(ThemeManager2 tm, AsyncTask task) {
       

        // Moves the registry from state 1 to 2 before submitting a PrefetchTask in WorkMan's BigIO
        // mode, so later calls that see state 2 do not submit it again.
        if (PluginRegistry.getInstance().state == 1 && PluginRegistry.getInstance().state == 1) {
            PluginRegistry.getInstance().state = 2;
            WorkMan.getInstance().obtain(Void.class).submit(WorkMode.BigIO(), new PrefetchTask());
        }

        ThemeListResult<BaseTheme> themeListResult = null;
        ArrayList<String> packageNames = null;
        
        try {
            // 最多等待 10 次，直到插件列表就绪
            for (int i = 0; i < 10; i++) {
                // Polls up to 10 times with a 100 ms sleep after each miss, about one second in
                // all. After the last poll it goes on with whatever list it last got, which may be
                // empty or come from a registry not yet in state 3.
                packageNames = PluginRegistry.getInstance().getPackageNames();
                
                if (task == null || task.isCancelled()) {
                    return null;
                }
                
                if (packageNames != null && !packageNames.isEmpty() && 
                    PluginRegistry.getInstance().state == 3) {
                    break;
                }
                
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                }
            }
            
            // If the list is still null after polling, the result stays null, which the tasks
            // treat as nothing to publish.
            if (packageNames != null) {
                themeListResult = new ThemeListResult<>();
                themeListResult.items = new ArrayList();
                
                for (String pkg : packageNames) {
                    if (task == null || task.isCancelled()) {
                        return null;
                    }
                    
                    // Packages failing isThemePackage, or starting with the excluded prefix, are
                    // skipped. An exception for one package, such as one that createPackageContext
                    // cannot open, is swallowed so the rest still load.
                    if (pkg != null && ThemeFileUtils.isThemePackage(pkg) && !pkg.startsWith("com.ikeyboard.theme.petal")) {
                        try {
                            Context pluginContext = AppContextHolder.getInstance().getContext().createPackageContext(
                                    pkg, Context.CONTEXT_IGNORE_SECURITY);
                            if (pluginContext != null) {
                                PackThemeData checkResult = ThemeManager.Companion.instance.loadThemePackage(pluginContext);
                                if (checkResult != null && checkResult.value != null) {
                                    themeListResult.items.addAll((Collection)checkResult.value);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                
                // Sorts by the elements' natural order, so the items must be mutually Comparable.
                // A ClassCastException here is caught below and marks the result failed.
                Collections.sort(themeListResult.items);
            }
        } catch (Exception e) {
           
            // The result keeps the items collected so far; it is null if the error came before it
            // was created.
            if (themeListResult != null) {
                themeListResult.failed = true;
            }
        }

        // Cancellation at any point discards the result, even a complete one.
        return task != null && !task.isCancelled() ? themeListResult : null;
    }

   
    public static ThemeListResult<CustomThemeAttributes> loadCustomThemes(ThemeManager2 tm, AsyncTask task) {
        ThemeListResult<CustomThemeAttributes> themeListResult = null;
        // Reads the stored text under "custom_theme_json_new". A null or empty value skips parsing
        // and leaves the result null.
        String json = (String) FileChecks.read(AppContextHolder.getInstance().getContext(), "custom_theme_json_new", String.class);
        if (!android.text.TextUtils.isEmpty(json)) {
            try {
                themeListResult = new ThemeListResult<>();
                themeListResult.items = new ArrayList();
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (task == null || task.isCancelled()) {
                        return null;
                    }
                    
                    // Entries that are not JSON objects are skipped instead of failing the load.
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject == null) {
                        continue;
                    }
                    CustomTheme2 customTheme = CustomTheme2.fromJSON(jsonObject);
                    CustomThemeAttributes themeAttrs = ThemeManager.Companion.instance.createCustomTheme(customTheme);
                    if (customTheme != null) {
                        themeListResult.items.add(themeAttrs);
                    }
                }
            } catch (Exception e) {
                // A parse or conversion error keeps the items read so far and sets failed.
                e.printStackTrace();
                if (themeListResult != null) {
                    themeListResult.failed = true;
                }
            }
        }
        
        if (task != null && !task.isCancelled()) {
            // When the result is null or empty, the stored selected custom theme is deleted. For
            // example, stored text "[]" gives an empty list and removes
            // "sSelectedCustomThemeNewFile". Otherwise the list is sorted by natural order,
            // whether or not it failed.
            if (themeListResult == null || themeListResult.items == null || themeListResult.items.isEmpty()) {
                FileChecks.remove(AppContextHolder.getInstance().getContext(), "sSelectedCustomThemeNewFile");
            } else {
                Collections.sort(themeListResult.items);
            }
            return themeListResult;
        }
        return null;
    }

   
    /**
     * Works like loadCustomThemes but reads "pack_theme_list_json". It keeps entries in their
     * stored order without sorting, and on an empty result it clears three pack preferences
     * instead of deleting a file.
     */
    public static ThemeListResult<KeyboardThemeResources> loadPackThemes(ThemeManager2 tm, AsyncTask task) {
        ThemeListResult<KeyboardThemeResources> themeListResult = null;
        String json = (String) FileChecks.read(AppContextHolder.getInstance().getContext(), "pack_theme_list_json", String.class);
        if (!android.text.TextUtils.isEmpty(json)) {
            try {
                themeListResult = new ThemeListResult<>();
                themeListResult.items = new ArrayList();
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    if (task == null || task.isCancelled()) {
                        return null;
                    }
                    
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    if (jsonObject == null) {
                        continue;
                    }
                    ThemeResource payTheme = null;
                    try {
                        payTheme = new ThemeResource();
                        // Maps "name" to description with an empty default, "pack_path" to
                        // rootPath and "package_name" to themeName. optString gives an empty
                        // string for a missing key.
                        payTheme.description = jsonObject.optString("name", "");
                        payTheme.rootPath = jsonObject.optString("pack_path");
                        payTheme.themeName = jsonObject.optString("package_name");
                    } catch (Exception e) {
                        payTheme = null;
                    }
                    // Entries that fail isValid, or for which createPackTheme returns null, are
                    // dropped without setting failed.
                    if (payTheme != null && payTheme.isValid()) {
                        KeyboardThemeResources themeData = ThemeManager.Companion.instance.createPackTheme(payTheme.description,
                                payTheme.rootPath, payTheme.themeName);
                        if (themeData != null) {
                            themeListResult.items.add(themeData);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (themeListResult != null) {
                    themeListResult.failed = true;
                }
            }
        }
        
        if (task != null && !task.isCancelled()) {
            if (themeListResult == null || themeListResult.items == null || themeListResult.items.isEmpty()) {
                // When no pack theme loaded, the saved pack theme name, package name and file path
                // are all set to null.
                PrefStore.putString("pref_pack_theme_name", null);
                PrefStore.putString("pref_pack_theme_package_name", null);
                PrefStore.putString("pref_pack_theme_file_path", null);
            }
            return themeListResult;
        }
        return null;
    }

 
    /**
     * Calls onThemeChange on each non-null listener except excludeListener, compared by reference;
     * that is the listener a task has already refreshed directly. With null, every non-null
     * listener is called. It runs on the caller's thread, which is the main thread when a task's
     * onPostExecute calls it.
     */
    public final void notifyThemeChanged(ThemeRefreshListener excludeListener) {
        for (Object o : listeners) {
            ThemeChangeListener listener = (ThemeChangeListener) o;
            if (listener != null && listener != excludeListener) {
                listener.onThemeChange();
            }
        }
    }

    public final void startCustomThemesLoad() {
        // Does nothing while the previous task is PENDING or RUNNING. A finished or absent task is
        // replaced by a new one on the shared THREAD_POOL_EXECUTOR.
        if (customThemesTask != null && (customThemesTask.getStatus() == AsyncTask.Status.PENDING 
            || customThemesTask.getStatus() == AsyncTask.Status.RUNNING)) {
            return;
        }
        customThemesTask = new CustomThemesLoadTask(this);
        customThemesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

   
    public final void startPackThemesLoad() {
        if (packThemesTask != null && (packThemesTask.getStatus() == AsyncTask.Status.PENDING 
            || packThemesTask.getStatus() == AsyncTask.Status.RUNNING)) {
            return;
        }
        // Sets the reference to an empty one on each start. The new task then refreshes no
        // listener directly unless one is stored before it finishes, and notifyThemeChanged
        // reaches all listeners.
        packThemesRef = new WeakReference<>(null);
        packThemesTask = new PackThemesLoadTask(this);
        packThemesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
