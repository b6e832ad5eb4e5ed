package app.theme2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.ikeyboard.theme.pink.rgb.heart.R;

import app.ad.PrefStore;
import app.theme.inner.InnerTheme;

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
    }

    /** Reads the theme in use again, after a resource of it changed. */
    public void reloadTheme() {
        if (currentTheme != null) {
            currentTheme.release();
            load(currentTheme);
        }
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
