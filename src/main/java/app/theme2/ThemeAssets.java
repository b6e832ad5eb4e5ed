/*
 * Resource lookup contract that BaseTheme subclasses implement, plus a shared table of key icon
 * slots. names lists each slot's name followed by its KeyboardIcons attribute index. iconIndexes
 * inverts that table, once, when the interface is initialised, into a map from attribute index to
 * slot number.
 */
package app.theme2;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;

import com.ikeyboard.theme.pink.rgb.heart.R;

/**
 * 资源加载接口 - 定义资源类的抽象方法
 */
public interface ThemeAssets {
    // 资源访问接口
    int getResourceId(String name);

    int getResourceIdOrDefault(String resourceName, int defaultValue);

    Uri getUri();

    Drawable findDrawable(String resourceName);

    ColorStateList findColorStateList(String resourceName);

    Drawable findDrawableById(int resourceId);

    /**
     * The key icon slots: pairs of the slot's name and the KeyboardIcons attribute that holds its
     * drawable in a built-in theme (-1 for none). Slot i is names[2 * i].
     */
    Object[] names = {
            "undefined", -1,
            "shift_key", R.styleable.KeyboardIcons_iconShiftKey,
            "delete_key", R.styleable.KeyboardIcons_iconDeleteKey,
            "settings_key", R.styleable.KeyboardIcons_iconSettingsKey,
            "space_key", R.styleable.KeyboardIcons_iconSpaceKey,
            "enter_key", R.styleable.KeyboardIcons_iconEnterKey,
            "search_key", R.styleable.KeyboardIcons_iconSearchKey,
            "tab_key", R.styleable.KeyboardIcons_iconTabKey,
            "shortcut_key", R.styleable.KeyboardIcons_iconShortcutKey,
            "shortcut_for_label", -1,
            "space_key_for_number_layout", -1,
            "shift_key_shifted", R.styleable.KeyboardIcons_iconShiftKeyShifted,
            "shortcut_key_disabled", -1,
            "tab_key_preview", -1,
            "language_switch_key", R.styleable.KeyboardIcons_iconLanguageSwitchKey,
            "zwnj_key", -1,
            "zwj_key", -1,
            "emoji_key", R.styleable.KeyboardIcons_iconEmojiKey,
            "arrow_key_up", -1,
            "arrow_key_down", -1,
            "arrow_key_left", -1,
            "arrow_key_right", -1,
            "voice_key", -1,
            "shift_key_locked", -1,
            "number_grid", -1,
    };

    /** KeyboardIcons attribute index -> icon slot, for the slots a built-in theme can hold. */
    SparseIntArray iconIndexes = iconIndexes();

    /**
     * Walks the table in pairs. For example, slot 1 is "shift_key" at names[2], with its attribute
     * at names[3], so that attribute maps to 1. Entries of -1 are skipped, which leaves the 11
     * slots that carry an attribute. Every odd entry must be an Integer or the cast throws, and if
     * two slots shared an attribute the later slot would win. names is declared first, so its
     * initialiser has already run when this method reads it.
     */
    static SparseIntArray iconIndexes() {
        SparseIntArray indexes = new SparseIntArray();
        for (int slot = 0; slot < names.length / 2; slot++) {
            int attr = (Integer) names[slot * 2 + 1];
            if (attr >= 0) {
                indexes.put(attr, slot);
            }
        }
        return indexes;
    }
}
