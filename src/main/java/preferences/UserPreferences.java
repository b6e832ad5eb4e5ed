package preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ikeyboard.theme.pink.rgb.heart.R;

import keyboard.menu.AppUtils;

/**
 * The keyboard user's choices and usage as the keyboard reads them: a snapshot of the preferences
 * (settings, refreshed under lock) and counts of the toolbar, menu and suggestion use.
 */
public final class UserPreferences {
    private static final UserPreferences INSTANCE = new UserPreferences();

    public static final class Settings {
        /** The AI reply bar was turned off in the keyboard menu. */
        public boolean isSolreRaHidden;
    }

    /** Reads the preferences into settings. */
    public final class Lock {
        public void refresh() {
            Context context = AppUtils.getContext();
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            String off = context.getString(R.string.auto_correction_threshold_mode_index_off);
            settings.isSolreRaHidden = off.equals(prefs.getString("menu_ai_love", null));
        }
    }

    public final Settings settings = new Settings();
    public final Lock lock = new Lock();

    public static UserPreferences getInstance() {
        INSTANCE.lock.refresh();
        return INSTANCE;
    }

    public static UserPreferences instance() {
        return INSTANCE;
    }

    private void count(String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AppUtils.getContext());
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }

    public void onToolbarClick() {
        count("kb_toolbar_click_count");
    }

    public void onMenuOpened() {
        count("kb_menu_open_count");
    }

    public void recordPick() {
        count("kb_suggestion_pick_count");
    }

    /** Whether the fun panel's pages stay put (swiping between categories is off). */
    public boolean isScrollLocked() {
        return PreferenceManager.getDefaultSharedPreferences(AppUtils.getContext()).getBoolean("pref_emoji_scroll_locked", false);
    }
}
