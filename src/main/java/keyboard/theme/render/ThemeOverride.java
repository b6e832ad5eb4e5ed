package keyboard.theme.render;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;

/**
 * The resources of a theme package, looked up by name (with the layout suffix, such as "_wa" for
 * the WhatsApp variant of a theme, tried first). Without the package installed every lookup finds
 * nothing.
 */
public final class ThemeOverride {
    /** The resource names of the key icon slots (see ThemeAssets.names). */
    public static final String[] KEY_ICON_NAMES = {
            "undefined", "sym_keyboard_shift", "sym_keyboard_delete", "sym_keyboard_settings",
            "sym_keyboard_space", "sym_keyboard_return", "sym_keyboard_search_keyboard", "sym_keyboard_tab",
            "sym_keyboard_mic", "sym_keyboard_label_mic", "sym_keyboard_space", "sym_keyboard_shift_locked",
            "sym_keyboard_voice_off", "sym_keyboard_feedback_tab", "sym_keyboard_language_switch",
            "sym_keyboard_zwnj", "sym_keyboard_zwj", "sym_keyboard_smiley", "sym_keyboard_arrow_key_up",
            "sym_keyboard_arrow_key_down", "sym_keyboard_arrow_key_left", "sym_keyboard_arrow_key_right",
            "sym_keyboard_voice_key", "sym_keyboard_shift_key_shifted_locked", "sym_keyboard_number_grid",
    };

    /** The theme package's context, or null when it is not installed. */
    public final Context context;
    public final String packageName;
    public String suffix = "";
    /** The theme built from these resources; cleared when the suffix changes. */
    public Object cachedTheme;
    /** The content URI of a custom theme that overrides the package, if any. */
    public String overrideUri;
    public final Drawable[] keyIcons;
    public StateListDrawable keyPreviewBackground;

    public ThemeOverride(Context appContext, String packageName) {
        this.packageName = packageName;
        Context theme;
        try {
            theme = appContext.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            theme = null;
        }
        context = theme;
        keyIcons = new Drawable[KEY_ICON_NAMES.length];
        for (int i = 1; i < keyIcons.length; i++) {
            keyIcons[i] = findDrawable(KEY_ICON_NAMES[i]);
        }
    }

    public String getLayoutSuffix() {
        return suffix;
    }

    /** The id of the named resource, the suffixed one first; 0 when there is none. */
    public int getResourceId(String type, String name) {
        if (context == null || name == null) {
            return 0;
        }
        Resources res = context.getResources();
        int id = suffix.isEmpty() ? 0 : res.getIdentifier(name + suffix, type, context.getPackageName());
        return id != 0 ? id : res.getIdentifier(name, type, context.getPackageName());
    }

    public Drawable findDrawable(String name) {
        int id = getResourceId("drawable", name);
        return id == 0 ? null : context.getResources().getDrawable(id, null);
    }

    public ColorStateList findColorStateList(String name) {
        int id = getResourceId("color", name);
        return id == 0 ? null : context.getResources().getColorStateList(id, null);
    }

    public int getColorOrDefault(String name, int defaultColor) {
        int id = getResourceId("color", name);
        return id == 0 ? defaultColor : context.getResources().getColor(id, null);
    }

    public Bitmap loadBitmap(String name) {
        int id = getResourceId("drawable", name);
        return id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
    }

    /** A URI of the named raw resource, such as a background video. */
    public Uri getUriForName(String name) {
        int id = getResourceId("raw", name);
        return id == 0 ? null : Uri.parse("android.resource://" + context.getPackageName() + "/" + id);
    }

    public String getStringResource(Context appContext, String name) {
        int id = getResourceId("string", name);
        return id == 0 ? packageName : context.getResources().getString(id);
    }

    /** The theme's preview drawable in the package ("keyboard_preview"). */
    public int getDefaultDrawableId(Context appContext) {
        return getResourceId("drawable", "keyboard_preview");
    }
}
