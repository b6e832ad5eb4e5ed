/*
 * Supplies a keyboard theme's per-key sounds, metrics, backgrounds, icons, colors and feature
 * flags by combining a parsed ThemeConfig (config2) with a ThemeOverride (resources), both built
 * in the constructor. Names that ThemeKeys maps are resolved through the override; unmapped names
 * go to the inherited config. When the override has a non-empty overrideUri, most flag methods
 * return false and most per-key lookups return the caller's default or null. Results are memoized
 * in shared maps: sound ids in config2.soundIds (cleared by reset), key backgrounds in
 * config2.drawableCache, icons in iconCache and suggestion-bar drawables in drawableCache. Themes
 * sort by install time, newest first.
 */
package keyboard.theme.render;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.SoundPool;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.zalrara.kikaguide.moduleBussiness.theme.model.ThemeUtils;
import com.zalrara.parallax.image.feature.parallax.model.Layer;
import com.zalrara.parallax.image.feature.parallax.model.Mask;
import com.zalrara.parallax.image.feature.parallax.model.ParallaxImage;
import com.zalrara.parallax.image.feature.parallax.model.Power;
import com.zalrara.parallax.image.feature.parallax.model.Resolution;
import com.bralerix.plugin.keyboard.KeyboardLayout.KeyItem;

import app.ad.BitmapFileWriter;
import app.theme.inner.InnerTheme;
import app.theme2.BaseTheme;
import app.theme2.ThemeManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import sticker2.KeyData;
import compat.ResourceColors;
import locale.LocaleHolder;

/**
 * 键盘主题
 */
public final class KeyboardThemeResources extends BaseTheme implements Comparable {

    /**
     * Filled from the context's package name in the constructor and prefixed to themeName in
     * getId.
     */
    public final String packageName;//主题的包名
    /**
     * Not final, but the override is built from its value at construction, so a later change
     * alters getId only.
     */
    public String themeName;
    public final String themeDir;
    public final Context context2;
    /**
     * Install timestamp used by compareTo; 0 when the package lookup failed, otherwise at least
     * 1000.
     */
    public final long firstInstallTime;
    /**
     * A non-empty overrideUri on this object is what hasCustomTheme tests.
     */
    public final ThemeOverride resources;
    /**
     * Keyed by icon id; filled by findDrawableById only on the non-custom path.
     */
    public final HashMap<Integer, Object> iconCache;
    /**
     * Holds only the suggestion-bar drawables, filled all at once by findDrawable.
     */
    public final HashMap<String, Drawable> drawableCache;
    public final ThemeConfig config2;

    /**
     * @param context   上下文
     * @param themeName 主题名
     * @param themeDir  主题目录
     */
    public KeyboardThemeResources(Context context, String themeName, String themeDir) {
        super(context);
        this.themeName = themeName;
        this.themeDir = themeDir;
        this.context2 = context;
        this.packageName = context.getPackageName();
        long firstInstallTime;
        try {
            firstInstallTime = this.context.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
            // Raising tiny values to 1000 keeps every successful lookup distinct from the 0 stored
            // when the package is not found.
            if (firstInstallTime < 1000) {
                firstInstallTime = 1000;// Normalize
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            firstInstallTime = 0;
        }
        this.firstInstallTime = firstInstallTime;

        resources = new ThemeOverride(context2, this.themeName);
        iconCache = new HashMap<Integer, Object>();
        drawableCache = new HashMap<String, Drawable>();
        config2 = new ThemeConfig(context2);
    }



    /**
     * Returns 0 to mean "use the default sound", -1 for an explicit "none", otherwise a SoundPool
     * sample id. Ignored keys, a null pool, no key map, no appearance or "do_not_follow_default"
     * all give 0. For example, a sound named "click" is loaded once, say as id 3, stored in
     * config2.soundIds, and later calls return 3 from the map. The cache is keyed by sound name
     * only, not by pool.
     */
    @Override
    public int getSoundId(KeyData key, SoundPool soundPool) {
        ThemeConfig config2 = this.config2;
        ThemeOverride resources = this.resources;
        Context dc = this.context2;

        if (!config2.isIgnored(key)) {
            Map<String, ThemeConfig.KeyAppearance> mm = config2.getKeyMap(key);
            if (soundPool == null || mm == null) {
                return 0;
            }
            ThemeConfig.KeyAppearance ka = config2.findAppearance(mm, config2.getKeyName(key), "Sound");
            if (ka == null || ka.sound == null || "do_not_follow_default".equals(ka.sound)) {
                return 0;
            }
            if ("none".equals(ka.sound)) {
                return -1;
            }
            if (config2.soundIds.containsKey(ka.sound)) {
                return config2.soundIds.get(ka.sound);
            }
            // A zero or negative id means the raw resource was not found, so the default sound is
            // used.
            int resId = resources.getResourceId("raw", ka.sound);
            if (resId > 0) {
                try {
                    int soundId = soundPool.load(dc, resId, 1);
                    config2.soundIds.put(ka.sound, soundId);
                    return soundId;
                } catch (Exception ex) {
                    // fall back to the default sound
                }
            }
        }
        return 0;
    }

    /**
     * Returns null unless key preview is on and the parallax config has a non-empty id and a layer
     * list. A missing layer or mask bitmap aborts the whole image instead of dropping that layer.
     */
    @SuppressWarnings("ConstantConditions")
    @Nullable
    @Override
    public ParallaxImage getParallaxImage() {
        if (!hasKeyPreview()) {
            return null;
        }

        ThemeConfig.ParallaxConfig parallaxConfig = config2.parallaxConfig;

        final String id = parallaxConfig == null ? null : parallaxConfig.id;
        final List<ThemeConfig.LayerConfig> layers = parallaxConfig == null ? null : parallaxConfig.layers;

        if (TextUtils.isEmpty(id) || layers == null) {
            return null;
        }

        ArrayList<Layer> tmp = new ArrayList<>();
        for (ThemeConfig.LayerConfig config : layers) {
            Bitmap layerBmp = resources.loadBitmap(config.bitmapName);
            if (layerBmp == null) {
                return null;
            }
            ThemeConfig.PowerConfig layerPower = config.power;
            ThemeConfig.MaskConfig maskConfig = config.mask;

            if (maskConfig == null) {
                // A layer with no mask gets a null Mask; its power comes from the layer config.
                tmp.add(new Layer(config.name, layerBmp, new Power(layerPower.x, layerPower.y), null));
            } else {
                Bitmap maskBmp = resources.loadBitmap(maskConfig.bitmapName);
                if (maskBmp == null) {
                    return null;
                }
                ThemeConfig.PowerConfig maskPower = maskConfig.power;

                tmp.add(new Layer(config.name, layerBmp, new Power(layerPower.x, layerPower.y), new Mask(maskBmp, new Power(maskPower.x, maskPower.y))));
            }
        }
        // The image resolution comes from the first layer's bitmap alone, e.g. a 1080x720 first
        // layer gives Resolution(1080, 720) whatever the other layers' sizes.
        Bitmap firstBmp = tmp.get(0).getBitmap();
        return new ParallaxImage(new Resolution(firstBmp.getWidth(), firstBmp.getHeight()), id, tmp);
    }

    /**
     * The metric getters below share one pattern: read the key's entry in config2.keyMetrics, else
     * return a fixed default. Defaults are 0.5 for offsets, 0 for shadow and padding, 1 for scale
     * and 255 for alpha.
     */
    @Override
    public float getKeyOffsetX(KeyData key) {
        // 0.5 is used when keyMetrics is absent or has no entry for this key.
        float result = 0.5F;
        ThemeConfig.KeyMetrics metrics;
        if (this.config2.keyMetrics != null && (metrics = this.config2.keyMetrics.get(key)) != null) {
            result = metrics.offsetX;
        }

        return result;
    }

    @Override
    public float getKeyOffsetY(KeyData key) {
        float result = 0.5F;
        ThemeConfig.KeyMetrics metrics;
        if (this.config2.keyMetrics != null && (metrics = this.config2.keyMetrics.get(key)) != null) {
            result = metrics.offsetY;
        }

        return result;
    }

    @Override
    public float getKeyShadowX(KeyData key) {
        float result = 0.0F;
        ThemeConfig.KeyMetrics metrics;
        if (this.config2.keyMetrics != null && (metrics = this.config2.keyMetrics.get(key)) != null) {
            result = metrics.shadowX;
        }

        return result;
    }

    /**
     * 1.0 leaves the key unscaled when no metrics exist.
     */
    @Override
    public float getKeyScaleX(KeyData key) {
        float result = 1.0F;
        ThemeConfig.KeyMetrics metrics;
        if (this.config2.keyMetrics != null && (metrics = this.config2.keyMetrics.get(key)) != null) {
            result = metrics.scaleX;
        }

        return result;
    }

    @Override
    public float getKeyScaleY(KeyData key) {
        float result = 1.0F;
        ThemeConfig.KeyMetrics metrics;
        if (this.config2.keyMetrics != null && (metrics = this.config2.keyMetrics.get(key)) != null) {
            result = metrics.scaleY;
        }

        return result;
    }

    /**
     * 0 means no extra padding when the key has no metrics entry.
     */
    @Override
    public float getKeyPaddingX(KeyData key) {
        float result = 0.0F;
        ThemeConfig.KeyMetrics metrics;
        if (this.config2.keyMetrics != null && (metrics = this.config2.keyMetrics.get(key)) != null) {
            result = metrics.paddingX;
        }

        return result;
    }

    @Override
    public float getKeyPaddingY(KeyData key) {
        float result = 0.0F;
        ThemeConfig.KeyMetrics metrics;
        if (this.config2.keyMetrics != null && (metrics = this.config2.keyMetrics.get(key)) != null) {
            result = metrics.paddingY;
        }

        return result;
    }


    /**
     * Read straight from config2; unlike most flags here, not switched off by a custom theme.
     */
    @Override
    public boolean isAnimated() {
        return config2.animated;
    }

    @Override
    public boolean isLargeKeyboard() {
        if (hasCustomTheme()) {
            return false;
        }
        ThemeConfig.PopupConfig config = config2.popupConfig;
        return config != null && config.largeKeyboard;
    }

    /**
     * Also not gated by hasCustomTheme, so split layout follows config2 even with an override
     * active.
     */
    @Override
    public boolean isSplitLayout() {
        ThemeConfig.PopupConfig config = config2.popupConfig;
        return config != null && config.splitLayout;
    }

    /**
     * Needs both a key that config2 does not ignore and the theme-wide keyEffect flag.
     */
    @Override
    public boolean hasKeyEffect(KeyData key) {
        if (hasCustomTheme()) {
            return false;
        }
        return !config2.isIgnored(key) && config2.keyEffect;
    }


    /**
     * True when the popup config lists at least one popup key; there is no separate transparency
     * flag.
     */
    @Override
    public boolean isTransparent() {
        if (hasCustomTheme()) {
            return false;
        }
        ThemeConfig.PopupConfig config = config2.popupConfig;
        return config != null && config.popupKeys.size() > 0;
    }

    @Override
    public boolean isCustomizable() {
        if (hasCustomTheme()) {
            return false;
        }
        return config2.isCustomizable();
    }

    /**
     * Also gates getParallaxImage, so a custom theme disables parallax as well.
     */
    @Override
    public boolean hasKeyPreview() {
        if (hasCustomTheme()) {
            return false;
        }
        return config2.hasKeyPreview();
    }

    @Override
    public boolean hasSoundEffects() {
        if (hasCustomTheme()) {
            return false;
        }
        ThemeConfig.ToggleConfig config = config2.toggleConfig;
        return config != null && config.soundEffects;
    }

    @Override
    public boolean hasHapticFeedback() {
        if (hasCustomTheme()) {
            return false;
        }
        ThemeConfig.FlagConfig config = config2.flagConfig;
        return config != null && config.haptic;
    }

    @Override
    public boolean hasLongPress() {
        if (hasCustomTheme()) {
            return false;
        }
        ThemeConfig.FlagConfig config = config2.flagConfig;
        return config != null && config.longPress;
    }

    @Override
    public boolean hasPopup() {
        if (hasCustomTheme()) {
            return false;
        }
        ThemeConfig.FlagConfig config = config2.flagConfig;
        return config != null && config.popup;
    }

    @Override
    public boolean hasAnimatedIcon() {
        if (hasCustomTheme()) {
            return false;
        }
        ThemeConfig.FlagConfig config = config2.flagConfig;
        return config != null && config.animatedIcon;
    }

    /**
     * Clears only the sound id cache, so the next getSoundId reloads into the pool; icon and
     * drawable caches are kept.
     */
    @Override
    public void reset() {
        config2.soundIds.clear();
    }


    @Override
    public int getType() {
        return 2;
    }

    /**
     * Sorts newest first: if A was installed at 5000 and B at 3000, A.compareTo(B) is
     * Long.compare(3000, 5000) = -1, so A comes before B. Passing a non-theme object throws
     * ClassCastException from the cast.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        KeyboardThemeResources p = (KeyboardThemeResources) o;
        return (this == p) ? 0 : Long.compare(p.firstInstallTime, this.firstInstallTime);
    }

    public boolean hasCustomTheme() {
        return !TextUtils.isEmpty(resources.overrideUri);
    }

    /**
     * A ThemeKeys mapping for the background video sends the lookup to the override; otherwise the
     * inherited config supplies the URI.
     */
    @Override
    public Uri getUri() {
        if (ThemeKeys.hasKey("keyboardBackgroundVideo")) {
            return this.resources.getUriForName(ThemeKeys.getValue("keyboardBackgroundVideo"));
        } else {
            return this.config.getUri();
        }
    }

    @Override
    public int getResourceId(String name) {
        return this.getResourceIdOrDefault(name, 0);
    }

    @Override
    public String getDisplayName() {
        return this.resources.getStringResource(this.context2, "app_name");
    }

    /**
     * Names not in ThemeKeys go to the inherited config. Mapped names are read as colors from the
     * override using the mapped name, with two exceptions handled below.
     */
    @Override
    public int getResourceIdOrDefault(String name, int defaultValue) {
        if (!ThemeKeys.hasKey(name)) {
            return this.config.getResourceIdOrDefault(name, defaultValue);
        } else {
            int c = this.resources.getColorOrDefault(ThemeKeys.getValue(name), defaultValue);
            ColorStateList surf;
            // A missing container color inherits the tab label color: the default passed is the
            // default color of the emojiTabLabelColor list, taken from the override first and the
            // inherited config second.
            if (name.equals("emojiBaseContainerColor")) {
                surf = this.resources.findColorStateList(ThemeKeys.getValue("emojiTabLabelColor"));
                if (surf == null) {
                    surf = this.config.findColorStateList("emojiTabLabelColor");
                }

                return this.resources.getColorOrDefault(ThemeKeys.getValue(name), surf.getDefaultColor());
            }

            // Gesture trail color always comes from the inherited config, with 0 as default and
            // not the caller's default.
            if (name.equals("gestureTrailColor")) {
                return this.config.getResourceIdOrDefault(name, 0);
            } else {
                return c;
            }
        }
    }

    /**
     * Names not in ThemeKeys go to the inherited config. Mapped names use the override with these
     * special cases: the key preview background, the suggestion-bar group, and suggestionMenuHide,
     * which has no fallback.
     */
    @Override
    public Drawable findDrawable(String name) {
        if (!ThemeKeys.hasKey(name)) {
            return this.config.findDrawable(name);
        } else {
            Drawable d;
            switch(name) {
                case "keyPreviewBG":
                    if (resources.context == null) {
                        return null;
                    } else {
                        // Built once and kept on the override, so later calls return the same
                        // StateListDrawable.
                        if (resources.keyPreviewBackground == null) {
                            resources.keyPreviewBackground = new StateListDrawable();
                            final Drawable feedbackLeft = resources.findDrawable("keyboard_key_feedback_left_background");
                            final Drawable feedbackMoreLeft = resources.findDrawable("keyboard_key_feedback_left_more_background");
                            final Drawable feedbackRight = resources.findDrawable("keyboard_key_feedback_right_background");
                            final Drawable feedbackMoreRight = resources.findDrawable("keyboard_key_feedback_right_more_background");

                            // Edge states are added only when both the plain and more-keys
                            // variants exist for that edge.
                            if (feedbackLeft != null && feedbackMoreLeft != null) {
                                // StateListDrawable takes the first state set that matches, so the
                                // edge plus has_morekeys set must come before the plain edge set,
                                // and the empty set is added last as the catch-all.
                                resources.keyPreviewBackground.addState(new int[]{R.attr.state_left_edge, R.attr.state_has_morekeys}, resources.findDrawable("keyboard_key_feedback_left_more_background"));
                                resources.keyPreviewBackground.addState(new int[]{R.attr.state_left_edge}, resources.findDrawable("keyboard_key_feedback_left_background"));
                            }

                            if (feedbackMoreRight != null && feedbackRight != null) {
                                resources.keyPreviewBackground.addState(new int[]{R.attr.state_right_edge, R.attr.state_has_morekeys}, resources.findDrawable("keyboard_key_feedback_right_more_background"));
                                resources.keyPreviewBackground.addState(new int[]{R.attr.state_right_edge}, resources.findDrawable("keyboard_key_feedback_right_background"));
                            }

                            resources.keyPreviewBackground.addState(new int[]{R.attr.state_has_morekeys}, resources.findDrawable("keyboard_key_feedback_more_background"));
                            resources.keyPreviewBackground.addState(new int[0], resources.findDrawable("keyboard_key_feedback_background"));
                        }

                        return resources.keyPreviewBackground;
                    }
                case "suggestionMenuButton":
                case "suggestionVoiceButton":
                case "suggestionMainMenuBack":
                case "suggestionStickerButton":
                case "suggestionMenuTheme":
                    // All four drawables load together only while the cache is empty; if any is
                    // missing nothing is stored and null is returned, so the next call retries.
                    // Once filled, every name is served from the cache.
                    boolean allSuccess = true;
                    if (this.drawableCache.size() <= 0) {
                        Drawable thd = this.resources.findDrawable(ThemeKeys.getValue("suggestionMenuButton"));
                        Drawable tht = this.resources.findDrawable(ThemeKeys.getValue("suggestionMenuTheme"));
                        Drawable tvd = this.resources.findDrawable(ThemeKeys.getValue("suggestionVoiceButton"));
                        Drawable tsd = this.resources.findDrawable(ThemeKeys.getValue("suggestionStickerButton"));
                        if (thd != null && tht != null && tvd != null && tsd != null) {
                            this.drawableCache.put("suggestionMenuButton", thd);
                            this.drawableCache.put("suggestionMenuTheme", tht);
                            this.drawableCache.put("suggestionVoiceButton", tvd);
                            this.drawableCache.put("suggestionStickerButton", tsd);
                            // The main-menu back button reuses the menu button drawable.
                            this.drawableCache.put("suggestionMainMenuBack", thd);
                        } else {
                            allSuccess = false;
                        }
                    }

                    if (!allSuccess) {
                        return null;
                    }

                    return this.drawableCache.get(name);
                default:
                    // Mapped lookup in the override, falling back to the inherited config by the
                    // unmapped name.
                    d = resources.findDrawable(ThemeKeys.getValue(name));
                    if (d == null) {
                        return this.config.findDrawable(name);
                    }

                    return d;
                case "suggestionMenuHide":
                    // No fallback here, so a missing drawable yields null.
                    return resources.findDrawable(ThemeKeys.getValue(name));
            }
        }
    }

    /**
     * With a custom theme, icons are looked up by name from ThemeOverride.KEY_ICON_NAMES, with the
     * id checked against keyIcons' length and nothing cached. Otherwise the icon cache is checked,
     * then the keyIcons array, then the special ids below, and finally the inherited config.
     */
    @Override
    public Drawable findDrawableById(int iconId) {
        Drawable drawable;
        if (this.hasCustomTheme()) {
            drawable = iconId >= 0 && iconId < resources.keyIcons.length
                    ? resources.findDrawable(ThemeOverride.KEY_ICON_NAMES[iconId]) : null;
            return drawable;
        } else {
            drawable = (Drawable) this.iconCache.get(iconId);
            if (drawable != null) {
                return drawable;
            } else {
                // Ids outside 0 to keyIcons.length - 1 give null here and may still be resolved by
                // the special cases or the config.
                drawable = iconId >= 0 && iconId < resources.keyIcons.length ? resources.keyIcons[iconId] : null;
                // 6: search key, 22: mic key, 18-21: selector arrows
                if (iconId == 6) {
                    drawable = this.resources.findDrawable("sym_keyboard_search");
                    if (drawable != null) {
                        this.iconCache.put(iconId, drawable);
                    }
                } else if(22 == iconId && null == drawable) {
                    ColorStateList surf = this.findColorStateList("keyTextColor");
                    // -1 is the color int 0xFFFFFFFF, opaque white, used when no key text color
                    // list exists or the pressed state has no entry.
                    int def = -1;
                    if(surf != null) {
                        def = surf.getColorForState(KeyData.PRESSED_STATE, -1);
                    }
                    Bitmap bitmap = BitmapFileWriter.createTintedBitmap(context.getResources(), R.drawable.ic_keyboard_mic, def);
                    drawable = new BitmapDrawable(context.getResources(), bitmap);
                    this.iconCache.put(iconId, drawable);
                } else if(null == drawable && (18 == iconId || 19 == iconId
                        || 20 == iconId || 21 == iconId)) {
                    int def = ThemeManager.Holder.instance.getColor("keyTextColor", 0);
                    // The top arrow is the default, so id 18 keeps it while 19, 20 and 21 pick
                    // down, left and right.
                    int draId = R.drawable.ic_selector_top;
                    if (20 == iconId) {
                        draId = R.drawable.ic_selector_left;
                    } else if (21 == iconId) {
                        draId = R.drawable.ic_selector_right;
                    } else if (19 == iconId) {
                        draId = R.drawable.ic_selector_down;
                    }
                    drawable = ResourceColors.getDrawable(this.context, draId);
                    drawable = BitmapFileWriter.tintDrawable(drawable, def);
                    this.iconCache.put(iconId, drawable);
                    return drawable;
                }

                // Only ids cached above are memoized; plain keyIcons hits and config results are
                // fetched again on each call.
                return drawable == null ? this.config.findDrawableById(iconId) : drawable;
            }
        }
    }

    @Override
    public ColorStateList findColorStateList(String name) {
        if (!ThemeKeys.hasKey(name)) {
            return this.config.findColorStateList(name);
        } else {
            // The mapped name is passed to the override with no fallback to the inherited config,
            // so a missing entry yields null.
            return this.resources.findColorStateList(ThemeKeys.getValue(name));
        }
    }

    @Override
    public Drawable getDrawable2(String name) {
        // Returns null under a custom theme; otherwise config2 resolves the name with this theme
        // passed in.
        return this.hasCustomTheme() ? null : this.config2.loadDrawable(name, this);
    }

    @Override
    public Drawable loadDrawable(String name) {
        // Uses the name as given, without a ThemeKeys mapping or any fallback.
        return this.resources.findDrawable(name);
    }

    @SuppressLint("WrongConstant")
    @Override
    public InnerTheme getConfig() {
        // Returns the ThemeManager's current config, not this instance's inherited config field.
        return ThemeManager.Holder.instance.getCurrentConfig();
    }

    /**
     * Unlike getKeyBackgroundFor, this checks neither a custom theme nor ignored keys. "none"
     * clears the background, while a missing appearance or "do_not_follow_default" keeps the
     * caller's. A pressed key swaps a trailing "_normal" for "_pressed" or else appends it:
     * "key_bg_normal" and "key_bg" both become "key_bg_pressed".
     */
    @Override
    public Drawable getKeyBackground(KeyItem key, Drawable background) {
        ThemeConfig config2 = this.config2;
        ThemeOverride resources = this.resources;
        Map<String, ThemeConfig.KeyAppearance> mm = config2.getKeyMap(key);
        if (mm != null) {
            ThemeConfig.KeyAppearance ka = config2.findAppearance(mm, config2.getKeyName(key), "Background");
            if (ka == null || ka.background == null || "do_not_follow_default".equals(ka.background)) {
                return background;
            }

            if ("none".equals(ka.background)) {
                background = null;
            } else {
                String bgName;
                if (key.pressed) {
                    String pfx = ka.background.endsWith("_normal") ? ka.background.substring(0, ka.background.lastIndexOf("_normal")) : ka.background;
                    bgName = pfx + "_" + "pressed";
                } else {
                    bgName = ka.background;
                }

                if (config2.drawableCache.containsKey(bgName)) {
                    background = (Drawable) config2.drawableCache.get(bgName);
                } else {
                    // Only hits are cached; a missing name keeps the caller's background and is
                    // looked up again on the next call.
                    Drawable dd = resources.findDrawable(bgName);
                    if (dd != null) {
                        config2.drawableCache.put(bgName, dd);
                        background = dd;
                    }
                }
            }
        }

        return background;
    }

    /**
     * Same resolution as getKeyBackground, but a custom theme or a key that config2 ignores
     * returns the caller's background unchanged.
     */
    @Override
    public Drawable getKeyBackgroundFor(KeyData key, Drawable background) {
        if (this.hasCustomTheme()) {
            return background;
        }
        ThemeConfig config2 = this.config2;
        ThemeOverride resources = this.resources;
        if (!config2.isIgnored(key)) {
            Map<String, ThemeConfig.KeyAppearance> mm = config2.getKeyMap(key);
            if (mm != null) {
                ThemeConfig.KeyAppearance ka = config2.findAppearance(mm, config2.getKeyName(key), "Background");
                if (ka == null || ka.background == null || "do_not_follow_default".equals(ka.background)) {
                    return background;
                }

                if ("none".equals(ka.background)) {
                    background = null;
                } else {
                    String bgName;
                    if (key.pressed) {
                        String pfx = ka.background.endsWith("_normal") ? ka.background.substring(0, ka.background.lastIndexOf("_normal")) : ka.background;
                        bgName = pfx + "_" + "pressed";
                    } else {
                        bgName = ka.background;
                    }

                    if (config2.drawableCache.containsKey(bgName)) {
                        background = (Drawable) config2.drawableCache.get(bgName);
                    } else {
                        Drawable dd = resources.findDrawable(bgName);
                        if (dd != null) {
                            config2.drawableCache.put(bgName, dd);
                            background = dd;
                        }
                    }
                }
            }
        }

        return background;
    }

    /**
     * A single-character label with letter images enabled maps to a "letter_img_" resource. If
     * imageLanguages is non-empty and the current locale's language is not listed, null is
     * returned at once, with no label fallback. Otherwise the appearance "Label" entry is tried. A
     * pressed key tries the "_pressed" variant first and falls back to the normal image.
     */
    @Override
    public Drawable getKeyIcon(KeyItem key) {
        Drawable drawable = null;
        ThemeConfig config2 = this.config2;
        ThemeOverride resources = this.resources;
        if (!BaseTheme.isSpecialKey(key.code)) {
            String img = null;
            String label;
            if (config2.letterImagesEnabled && !TextUtils.isEmpty(label = key.getLabel()) && label.length() == 1) {
                if (!config2.imageLanguages.isEmpty()) {
                    Locale locale = LocaleHolder.instance.getLocale();
                    if (locale != null && !config2.imageLanguages.contains(locale.getLanguage())) {
                        return null;
                    }
                }

                // Code point 241 is given the resource name "n_with_tilde"; other letters use
                // their lower-case text.
                String tx = label.toLowerCase().charAt(0) == 241 ? "n_with_tilde" : label.toLowerCase();
                img = ThemeUtils.buildResourceName("letter_img_", tx);
            }

            if (TextUtils.isEmpty(img)) {
                Map<String, ThemeConfig.KeyAppearance> mm = config2.getKeyMap(key);
                if (mm != null) {
                    // Code -3 counts as "func" unless its label is "?123" or "ABC"; a key named
                    // "mark" never gets an icon.
                    String name = key.code == -3 && !"?123".equals(key.getLabel()) && !"ABC".equals(key.getLabel()) ? "func" : config2.getKeyName(key);
                    if ("mark".equals(name)) {
                        return null;
                    }

                    ThemeConfig.KeyAppearance ka = config2.findAppearance(mm, name, "Label");
                    if (ka != null && ka.label != null && !"do_not_follow_default".equals(ka.label)) {
                        img = ka.label;
                    }
                }
            }

            if (!TextUtils.isEmpty(img)) {
                if (key.pressed) {
                    String pfx = img.endsWith("_normal") ? img.substring(0, img.lastIndexOf("_normal")) : img;
                    drawable = resources.findDrawable(pfx + "_" + "pressed");
                    if (drawable != null) {
                        return drawable;
                    }
                }

                drawable = resources.findDrawable(img);
            }
        }

        return drawable;
    }

    /**
     * Same lookup as getKeyIcon, read from the label field, but returns null for a custom theme or
     * a key that config2 ignores.
     */
    @Override
    public Drawable getKeyIconFor(KeyData key) {
        if (this.hasCustomTheme()) {
            return null;
        } else {
            Drawable drawable = null;
            ThemeConfig config2 = this.config2;
            ThemeOverride resources = this.resources;
            if (!config2.isIgnored(key) && !BaseTheme.isSpecialKey(key.code)) {
                String img = null;
                String label;
                if (config2.letterImagesEnabled && !TextUtils.isEmpty(label = key.label) && label.length() == 1) {
                    if (!config2.imageLanguages.isEmpty()) {
                        Locale locale = LocaleHolder.instance.getLocale();
                        if (locale != null && !config2.imageLanguages.contains(locale.getLanguage())) {
                            return null;
                        }
                    }

                    String tx = label.toLowerCase().charAt(0) == 241 ? "n_with_tilde" : label.toLowerCase();
                    img = ThemeUtils.buildResourceName("letter_img_", tx);
                }

                if (TextUtils.isEmpty(img)) {
                    Map<String, ThemeConfig.KeyAppearance> mm = config2.getKeyMap(key);
                    if (mm != null) {
                        String name = key.code == -3 && !"?123".equals(key.label) && !"ABC".equals(key.label) ? "func" : config2.getKeyName(key);
                        if ("mark".equals(name)) {
                            return null;
                        }

                        ThemeConfig.KeyAppearance ka = config2.findAppearance(mm, name, "Label");
                        if (ka != null && ka.label != null && !"do_not_follow_default".equals(ka.label)) {
                            img = ka.label;
                        }
                    }
                }

                if (!TextUtils.isEmpty(img)) {
                    if (key.pressed) {
                        String pfx = img.endsWith("_normal") ? img.substring(0, img.lastIndexOf("_normal")) : img;
                        drawable = resources.findDrawable(pfx + "_" + "pressed");
                        if (drawable != null) {
                            return drawable;
                        }
                    }

                    drawable = resources.findDrawable(img);
                }
            }

            return drawable;
        }
    }

    /**
     * Returns a new empty list when there is a custom theme or no popup config; otherwise returns
     * the config's own list, not a copy.
     */
    @Override
    public List<ThemeConfig.PopupKey> getItems() {
        if (this.hasCustomTheme()) {
            return new ArrayList<>();
        } else {
            ThemeConfig.PopupConfig config = this.config2.popupConfig;
            return config == null ? new ArrayList<>() : config.popupKeys;
        }
    }

    @Override
    public Set<KeyData> getKeys() {
        // Null when no key map is configured; otherwise the map's key-set view.
        return this.config2.keyMap != null ? this.config2.keyMap.keySet() : null;
    }

    @Override
    public int getKeyAlpha(KeyData key) {
        // 255 is fully opaque, used when the key has no metrics.
        int result = 255;
        ThemeConfig.KeyMetrics metrics;
        if (this.config2.keyMetrics != null && (metrics = this.config2.keyMetrics.get(key)) != null) {
            result = metrics.alpha;
        }

        return result;
    }

    /**
     * Looks up the integer resource isFlatLayout plus the layout suffix in the override's package.
     * A value of 1 gives version 2; anything else, a missing resource or an exception gives
     * version 1.
     */
    @Override
    public int getVersion() {
        ThemeOverride resources = this.resources;
        int flatLayout;
        try {
            Resources res = resources.context.getResources();
            int identifier = res.getIdentifier(resources.context.getPackageName() + ":integer/isFlatLayout"
                    + resources.getLayoutSuffix(), null, null);
            if (identifier != 0) {
                flatLayout = res.getInteger(identifier);
            } else {
                flatLayout = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            flatLayout = 0;
        }
        return flatLayout == 1 ? 2 : 1;
    }

    @Override
    public void release() {
        // Releases only the inherited config; the caches in this class keep their entries.
        config.release();
    }

    @Override
    public Drawable createDrawable() {
        // Any failure to resolve or load the default drawable is logged and returns null.
        try {
            int id = resources.getDefaultDrawableId(context2);
            return context2.getResources().getDrawable(id);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getId() {
        // Joined without a separator, e.g. "a.b" and "blue" give "a.bblue".
        return this.packageName + this.themeName;
    }

}
