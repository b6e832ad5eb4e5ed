/*
 * Adapts a CustomTheme2 to the BaseTheme lookups. Each key-based lookup first maps known keys to
 * colors, drawables or color lists built from the custom theme, often only for flat-resource
 * themes, and otherwise falls back to config. The fallback config is the ThemeManager default
 * theme returned by getConfig. Ordering, id and version also come from the wrapped theme.
 */
package theme;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.text.TextUtils;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.bralerix.model.CustomTheme2;

import app.ad.BitmapFileWriter;
import app.theme.inner.InnerTheme;
import app.theme2.BaseTheme;
import app.theme2.ThemeManager;
import app.ui.util.WorkTasks;
import appcontext.AppContextHolder;
import sticker2.KeyData;

public final class CustomThemeAttributes extends BaseTheme implements Comparable {

    public CustomTheme2 theme;

    public CustomThemeAttributes(CustomTheme2 customTheme2) {
        super(customTheme2);
        theme = customTheme2;
    }

    /**
     * Leaves theme null, so theme must be assigned before any lookup, since all of them read it.
     */
    public CustomThemeAttributes() {
    }

    @Override
    public int getResourceId(String key) {
        return getResourceIdOrDefault(key, 0);
    }

    @Override
    public int getResourceIdOrDefault(String key, int defaultValue) {
        // Unmatched keys and cases that break fall back to config with the caller's default.
        switch (key) {
            // These seven text keys all resolve to the theme's single textColor.
            case "keyHintLetterColor":
            case "keyShiftedLetterHintActivatedColor":
            case "keyShiftedLetterHintInactivatedColor":
            case "keyTextInactivatedColor":
            case "colorSuggested":
            case "colorAutoCorrect":
            case "colorTypedWord":
                return theme.textColor;
            case "keyHintLabelColor":
                return theme.hintLabelColor;
            // Non-flat themes break out to config for the preview text color.
            case "keyPreviewTextColor":
                if (theme.isFlatResource()) {
                    return theme.textColor;
                }
                break;
            case "gestureTrailColor":
                return theme.gestureLineColor;
            case "spacebarTextColor":
                // Spacebar text uses textColor on non-flat themes and hintLabelColor on flat ones.
                if (!theme.isFlatResource()) {
                    return theme.textColor;
                }
                return theme.hintLabelColor;
            case "flatKeyboardDivider":
                // Checks the inherited version field, not theme.version; any other value falls
                // back to config.
                if (version == 2) {
                    return theme.getDividerColor();
                }
                break;
            case "emojiBaseContainerColor":
                if (theme.isFlatResource()) {
                    return theme.textColor;
                }
                break;
            case "emojiBottomgBgColor":
                if (theme.isFlatResource()) {
                    // Flat themes before version 4 use alpha 0x30 on dividerColor, and later ones
                    // use keyBorderOpacity; non-flat themes get a fixed value and never reach
                    // config.
                    if (theme.version < 4)
                        return BitmapFileWriter.withAlpha(0x30, theme.dividerColor);
                    else
                        return BitmapFileWriter.withAlpha(theme.keyBorderOpacity, theme.dividerColor);
                } else
                    return 0x55555555;
            case "emojiBottomBtnPressedBgColor":
                if (theme.isFlatResource()) {
                    return BitmapFileWriter.withAlpha(0x30, theme.textColor);
                }
                // Non-flat themes get 0 here rather than the config value.
                return 0;
            case "emojiBottomIconNormalColor":
                return theme.textColor;
        }
        return config.getResourceIdOrDefault(key, defaultValue);
    }

    @Override
    public Drawable findDrawableById(int resId) {
        return theme.getCustomColorIconBitmap(resId);
    }

    @Override
    public Drawable findDrawable(String key) {
        switch (key) {
            case "keyBackground_InMoreKeysKeyboardView":
                return theme.createMoreKeyBackground(context);
            case "android_background":
                return theme.createMoreKeyboardContainerBg(context);
            // Only keyBackground falls back to config when the theme builds nothing; the other
            // theme-built drawables are returned even if null.
            case "keyBackground": {
                Drawable background = theme.createKeyBackground(context);
                if (background == null)
                    background = config.findDrawable(key);
                return background;
            }
            case "keyboardBackground":
                return theme.createKeyboardBackground(context);
            case "keyPreviewBG":
                // Themes with theme.version below 2 use the config preview background.
                if (theme.version >= 2)
                    return theme.createPopupDrawable(context);
                return config.findDrawable(key);
            case "emojiDeleteKeyIcon": {
                Bitmap iconBitmap = BitmapFileWriter.createTintedBitmap(context.getResources(), R.drawable.ic_keyboard_symbol_delete, theme.textColor);
                // If tinting returns null, the case breaks out to the config drawable.
                if (iconBitmap != null) {
                    return new BitmapDrawable(context.getResources(), iconBitmap);
                }
                break;
            }
            case "iconAlphabet": {
                Bitmap iconBitmap = BitmapFileWriter.createTintedBitmap(context.getResources(), R.drawable.ic_keyboard_symbol_abc, theme.textColor);
                if (iconBitmap != null) {
                    return new BitmapDrawable(context.getResources(), iconBitmap);
                }
                break;
            }
            case "suggestionMenuKeyBackground":
                if (theme.isFlatResource()) {
                    // StateListDrawable picks the first matching state, so the pressed entry must
                    // come before the empty catch-all set, which gives a transparent color.
                    StateListDrawable stateListDrawable = new StateListDrawable();
                    stateListDrawable.addState(new int[]{android.R.attr.state_pressed},
                            new ColorDrawable(BitmapFileWriter.withAlpha(0x30, theme.textColor)));
                    stateListDrawable.addState(new int[]{},
                            new ColorDrawable(0));
                    return stateListDrawable;
                } else
                    break;
        }
        return config.findDrawable(key);
    }

    @Override
    public ColorStateList findColorStateList(String key) {
        switch (key) {
            case "moreKeysKeyboardKeyTextColor":
                // More-keys text uses the theme color list only for flat themes; keyTextColor uses
                // it for all themes.
                if (theme.isFlatResource())
                    return theme.createTextColorDrawable();
                break;
            case "keyTextColor":
                return theme.createTextColorDrawable();
        }
        return config.findColorStateList(key);
    }

    @Override
    public String getDisplayName() {
        return AppContextHolder.getInstance().getContext().getString(R.string.diy_keyboard);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public Uri getUri() {
        return null;
    }

    @SuppressLint("WrongConstant")
    @Override
    public InnerTheme getConfig() {
        return ThemeManager.getInstance().getDefaultTheme(context);
    }

    @Override
    public String getId() {
        // The theme's timeStamp serves as the id, so two themes with the same timestamp share an
        // id.
        return String.valueOf(theme.timeStamp);
    }

    @Override
    public Drawable createDrawable() {
        // Returns null when there is no preview path or decoding fails; an OutOfMemoryError also
        // calls WorkTasks.submitTask before giving up.
        if (theme != null && !TextUtils.isEmpty(theme.previewImagePath)) {
            String filePath = theme.previewImagePath;
            Resources resources = context.getResources();
            String directory = BitmapFileWriter.directory;
            Drawable drawable = null;
            Bitmap image = null;
            if (!TextUtils.isEmpty(filePath)) {
                try {
                    image = BitmapFactory.decodeFile(filePath);
                } catch (Throwable e) {
                    if (e instanceof OutOfMemoryError) {
                        WorkTasks.submitTask();
                    }
                    image = null;
                }
            }
            if (image != null) {
                int height = image.getHeight();
                int width = image.getWidth();
                drawable = new BitmapDrawable(resources, image);
                // Bounds match the decoded bitmap's pixel size, so a 300 by 200 image gets bounds
                // 0,0,300,200.
                drawable.setBounds(0, 0, width, height);
            }
            return drawable;
        } else {
            return null;
        }
    }

    @Override
    public int getVersion() {
        // Theme type 1 reports version 2; every other type reports 1.
        return theme.type == 1 ? 2 : 1;
    }

    @Override
    public void release() {
        config.release();
    }

    @Override
    public int compareTo(Object o) {
        // A non-CustomThemeAttributes argument throws ClassCastException; a null argument or null
        // theme yields -1 instead of delegating to CustomTheme2 ordering.
        CustomThemeAttributes other = (CustomThemeAttributes) o;
        if (other != null && theme != null) {
            return theme.compareTo(other.theme);
        }
        return -1;
    }

    @Override
    public int getKeyAlpha(KeyData keyData) {
        // Every key gets the same keyBorderOpacity; keyData is ignored.
        return theme.keyBorderOpacity;
    }
}
