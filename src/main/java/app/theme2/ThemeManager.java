package app.theme2;

import android.content.Context;
import android.database.DataSetObservable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.ikeyboard.theme.pink.rgb.heart.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ad.FileChecks;
import app.ad.PrefStore;
import app.keyboard.theme.KeyboardThemeResources;
import app.pool.PackThemeData;
import app.theme.inner.InnerTheme;
import appcontext.AppContextHolder;
import theme.CustomThemeAttributes;
import theme.res.ThemeResources;

import com.bralerix.model.CustomTheme2;

/**
 * Holds the keyboard theme in use and answers the keyboard's colour and drawable lookups from it.
 * Until a theme is applied, the built-in default theme is used; the id of an applied built-in theme
 * is kept under "pref_keyboard_theme_id" so that it is used again on the next start. The one
 * instance is reached as {@link #getInstance()}, {@link #instance}, Holder.INSTANCE or
 * Companion.instance.
 */
public final class ThemeManager {
    public static final ThemeManager instance = new ThemeManager();

    public static final class Holder {
        public static final ThemeManager INSTANCE = ThemeManager.instance;
        public static final ThemeManager instance = ThemeManager.instance;
    }

    public static final class Companion {
        public static final ThemeManager INSTANCE = ThemeManager.instance;
        public static final ThemeManager instance = ThemeManager.instance;

        public static ThemeManager getInstance() {
            return ThemeManager.instance;
        }
    }

    public BaseTheme currentTheme;
    private InnerTheme defaultInner;

    /**
     * The theme list besides the built-in themes: themes of installed theme apps, downloaded theme
     * packs (listed in "pack_theme_list_json") and DIY themes.
     */
    public final ArrayList<BaseTheme> pluginThemes = new ArrayList<>();
    public final ArrayList<KeyboardThemeResources> packThemes = new ArrayList<>();
    public final ArrayList<BaseTheme> customThemes = new ArrayList<>();

    /** Tells the theme lists (DataSetObservers) that the set of themes changed, e.g. a DIY theme was saved. */
    public final DataSetObservable themeObservable = new DataSetObservable();
    private final ArrayList<InnerTheme> innerThemes = new ArrayList<>();

    /** Loads the theme lists above in the background and tells the registered theme lists when they changed. */
    public final ThemeManager2 loader = new ThemeManager2();

    /**
     * A theme list (the Mine tab's pages) that is told each time the loader changed the themes. The lists are
     * loaded for it (unless a load runs), so that a page opened on its own (the DIY page) gets them.
     */
    public void addThemeChangeListener(ThemeManager2.ThemeChangeListener listener) {
        if (!loader.listeners.contains(listener)) {
            loader.listeners.add(listener);
        }
        loadThemes();
    }

    /** Has the listener refreshed first when the theme lists are in (they are loaded unless a load runs). */
    public void addRefreshListener(ThemeManager2.ThemeRefreshListener listener) {
        loader.customThemesRef = new WeakReference<>(listener);
        loadThemes();
    }

    /** Loads the theme apps', downloaded and DIY themes in the background, unless a load runs already. */
    private void loadThemes() {
        AsyncTask task = loader.allThemesTask;
        if (task == null || task.getStatus() == AsyncTask.Status.FINISHED || task.isCancelled()) {
            loader.allThemesTask = new AllThemesLoadTask(loader);
            loader.allThemesTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private ThemeManager() {
    }

    public static ThemeManager getInstance() {
        return instance;
    }

    public static BaseTheme getCurrentTheme() {
        return instance.getTheme(null);
    }

    /** The theme in use, loaded on first use. */
    public BaseTheme getTheme(Context context) {
        if (currentTheme == null) {
            InnerTheme theme = innerTheme(PrefStore.getString("pref_keyboard_theme_id", null));
            currentTheme = load(theme != null ? theme : defaultTheme());
            // An applied theme pack is used again on the next start.
            BaseTheme pack = createPackTheme(PrefStore.getString("pref_pack_theme_name", null),
                    PrefStore.getString("pref_pack_theme_file_path", null),
                    PrefStore.getString("pref_pack_theme_package_name", null));
            if (pack != null) {
                currentTheme = pack;
            }
        }
        return currentTheme;
    }

    public void applyTheme(BaseTheme theme) {
        if (currentTheme != null && currentTheme != theme) {
            currentTheme.release();
        }
        currentTheme = load(theme);
        if (theme instanceof InnerTheme) {
            PrefStore.putString("pref_keyboard_theme_id", theme.id);
        }
        KeyboardThemeResources pack = theme instanceof KeyboardThemeResources ? (KeyboardThemeResources) theme : null;
        PrefStore.putString("pref_pack_theme_name", pack == null ? null : pack.themeName);
        PrefStore.putString("pref_pack_theme_file_path", pack == null ? null : pack.themePath);
        PrefStore.putString("pref_pack_theme_package_name", pack == null ? null : pack.themeKey);
    }

    /** The built-in themes (ids Default, Wind, TestPos), made on first use. */
    public List<InnerTheme> getInnerThemes() {
        if (innerThemes.isEmpty()) {
            innerThemes.add((InnerTheme) load(defaultTheme()));
            innerThemes.add((InnerTheme) load(innerTheme("Wind")));
            innerThemes.add((InnerTheme) load(innerTheme("TestPos")));
        }
        return innerThemes;
    }

    /** The built-in default theme. */
    public InnerTheme getDefaultTheme(Context context) {
        return defaultTheme();
    }

    /** The theme of an installed theme app, or null when the package is no theme app on this device. */
    public BaseTheme createTheme(String packageName) {
        if (!ThemeFileUtils.isThemePackage(packageName)) {
            return null;
        }
        try {
            Context pluginContext = AppContextHolder.getInstance().getContext()
                    .createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
            return loadThemePackage(pluginContext).value.get(0);
        } catch (Exception e) {
            return null;
        }
    }

    /** Lists a theme of an installed theme app (once). */
    public void addTheme(BaseTheme theme) {
        if (!pluginThemes.contains(theme)) {
            pluginThemes.add(theme);
        }
    }

    /** Whether the theme of this id (a pack's or theme app's package name) is the one in use. */
    public static boolean isApplied(String id) {
        BaseTheme theme = instance.getTheme(null);
        return !TextUtils.isEmpty(id) && id.equals(theme.id);
    }

    /** Whether the theme of this id is on the device, ready to apply. */
    public static boolean canApply(String id) {
        return instance.findTheme(id) != null;
    }

    /** The listed theme (pack, theme app or DIY) of this id, or null. */
    public BaseTheme findTheme(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        List<BaseTheme> all = new ArrayList<>(packThemes);
        all.addAll(pluginThemes);
        all.addAll(customThemes);
        for (BaseTheme theme : all) {
            if (id.equals(theme.id)) {
                return theme;
            }
        }
        return null;
    }


    public void setPluginThemes(List<?> themes) {
        pluginThemes.clear();
        for (Object theme : themes) {
            pluginThemes.add((BaseTheme) theme);
        }
    }



    /** The themes of an installed theme app, read through its package context. */
    public PackThemeData loadThemePackage(Context pluginContext) {
        List<BaseTheme> themes = new ArrayList<>();
        themes.add(load(new keyboard.theme.render.KeyboardThemeResources(pluginContext, pluginContext.getPackageName(), null)));
        return new PackThemeData(themes);
    }


    /** The theme of a DIY theme the user made (read from its saved attributes). */
    public CustomThemeAttributes createCustomTheme(CustomTheme2 customTheme) {
        return (CustomThemeAttributes) load(new CustomThemeAttributes(customTheme));
    }

    /** The downloaded theme pack in this folder, or null when the folder holds no valid pack. */
    public KeyboardThemeResources createPackTheme(String name, String path, String packageName) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(packageName)) {
            return null;
        }
        KeyboardThemeResources pack = new KeyboardThemeResources(name == null ? "" : name, path, packageName);
        if (!pack.isThemeValid()) {
            return null;
        }
        pack.resourceSet = new ThemeResources(AppContextHolder.getInstance().getContext(), path);
        return (KeyboardThemeResources) load(pack);
    }

    /**
     * Reads the theme lists again, after a download or a deletion changed them. For now this reads
     * the downloaded packs again (the list a download changes), as ThemeManager2.loadPackThemes does;
     * the full loader (AllThemesLoadTask: packs, theme apps, DIY themes) takes over when ThemeManager2
     * is in the build (it waits for the DIY model CustomTheme2).
     */
    public void refreshThemes() {
        Context context = AppContextHolder.getInstance().getContext();
        List<KeyboardThemeResources> packs = new ArrayList<>();
        try {
            String json = FileChecks.readString(context, "pack_theme_list_json");
            JSONArray items = TextUtils.isEmpty(json) ? new JSONArray() : new JSONArray(json);
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                KeyboardThemeResources pack = createPackTheme(item.optString("name", ""),
                        item.optString("pack_path"), item.optString("package_name"));
                if (pack != null) {
                    packs.add(pack);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        packThemes.clear();
        packThemes.addAll(packs);
    }

    /** Deletes a downloaded theme pack: its folder and its entry in the pack list. */
    public void removeTheme(BaseTheme theme) {
        if (!(theme instanceof KeyboardThemeResources)) {
            return;
        }
        KeyboardThemeResources pack = (KeyboardThemeResources) theme;
        Context context = AppContextHolder.getInstance().getContext();
        try {
            JSONArray kept = new JSONArray();
            String json = FileChecks.readString(context, "pack_theme_list_json");
            JSONArray packs = TextUtils.isEmpty(json) ? new JSONArray() : new JSONArray(json);
            for (int i = 0; i < packs.length(); i++) {
                JSONObject item = packs.optJSONObject(i);
                if (item != null && !pack.themeKey.equals(item.optString("package_name"))) {
                    kept.put(item);
                }
            }
            FileChecks.writeString(context, "pack_theme_list_json", kept.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        FileChecks.deleteFile(new File(pack.themePath));
        packThemes.remove(pack);
        if (currentTheme == pack) {
            applyTheme(defaultTheme());
        }
    }

    /** Reads the theme in use again, after a resource of it changed. */
    public void reloadTheme() {
        if (currentTheme != null) {
            currentTheme.release();
            load(currentTheme);
        }
    }

    /** How the key font is drawn: 2 draws the system font in bold. */
    public int fontMode;

    public int getFontMode() {
        return fontMode;
    }

    /** The built-in theme that the theme in use takes what it does not hold itself from. */
    public InnerTheme getCurrentConfig() {
        BaseTheme theme = getTheme(null);
        return theme instanceof InnerTheme ? (InnerTheme) theme : defaultTheme();
    }

    public int getColor(String name, int defaultColor) {
        return getTheme(null).getResourceIdOrDefault(name, defaultColor);
    }

    public Drawable getDrawable(String name) {
        return getTheme(null).findDrawable(name);
    }

    public Uri getVideoUri() {
        return getTheme(null).getUri();
    }

    private static BaseTheme load(BaseTheme theme) {
        if (theme instanceof InnerTheme) {
            ((InnerTheme) theme).loadAttributes();
        }
        theme.loadMetadata();
        return theme;
    }

    private InnerTheme defaultTheme() {
        if (defaultInner == null) {
            defaultInner = new InnerTheme(R.style.KeyboardTheme_GRAPHITE);
            defaultInner.loadAttributes();
        }
        return defaultInner;
    }

    private InnerTheme innerTheme(String id) {
        if ("Default".equals(id)) {
            return defaultTheme();
        } else if ("Wind".equals(id)) {
            return new InnerTheme(R.style.KeyboardTheme_WIND);
        } else if ("TestPos".equals(id)) {
            return new InnerTheme(R.style.KeyboardTheme_TESTPOS);
        }
        return null;
    }
}
