package keyboard.theme.render;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.theme2.BaseTheme;
import sticker2.KeyData;

/**
 * The layout and feature settings of a theme package, read from its xml resource
 * "keyboard_theme_config" (none: every setting off). Keys are grouped by name (shift, delete,
 * enter, space, func, letter, mark); each group may name the drawables and sound of its keys.
 * <pre>
 * &lt;ThemeConfig animated keyEffect letterImages languages="en,fr" ignore="-1,32" customizable keyPreview&gt;
 *   &lt;Key name="space" background="..." label="..." sound="..." alpha offsetX offsetY shadowX scaleX scaleY paddingX paddingY/&gt;
 *   &lt;Popup largeKeyboard splitLayout&gt;&lt;Item imageKey circle density/&gt;&lt;/Popup&gt;
 *   &lt;Flags haptic longPress popup animatedIcon/&gt; &lt;Toggle soundEffects/&gt;
 *   &lt;Parallax id&gt;&lt;Layer name bitmap x y&gt;&lt;Mask bitmap x y/&gt;&lt;/Layer&gt;&lt;/Parallax&gt;
 * &lt;/ThemeConfig&gt;
 * </pre>
 */
public final class ThemeConfig {
    public static final class KeyAppearance {
        public String background;
        public String label;
        public String sound;
    }

    public static final class KeyMetrics {
        public int alpha = 255;
        public float offsetX = 0.5f;
        public float offsetY = 0.5f;
        public float shadowX;
        public float scaleX = 1f;
        public float scaleY = 1f;
        public float paddingX;
        public float paddingY;
    }

    /** A floating item of a gravity theme. */
    public static final class PopupKey {
        public String imageKey;
        public float circle;
        public float density;
    }

    public static final class PopupConfig {
        public boolean largeKeyboard;
        public boolean splitLayout;
        public List<PopupKey> popupKeys = new ArrayList<>();
    }

    public static final class ToggleConfig {
        public boolean soundEffects;
    }

    public static final class FlagConfig {
        public boolean haptic;
        public boolean longPress;
        public boolean popup;
        public boolean animatedIcon;
    }

    public static final class PowerConfig {
        public float x;
        public float y;
    }

    public static final class MaskConfig {
        public String bitmapName;
        public PowerConfig power;
    }

    public static final class LayerConfig {
        public String name;
        public String bitmapName;
        public PowerConfig power;
        public MaskConfig mask;
    }

    public static final class ParallaxConfig {
        public String id;
        public List<LayerConfig> layers = new ArrayList<>();
    }

    /** Appearances by key group name. */
    public final Map<String, KeyAppearance> appearances = new HashMap<>();
    public Map<KeyData, KeyAppearance> keyMap;
    /** The metrics of a key: those of its group. */
    public final Map<KeyData, KeyMetrics> keyMetrics = new HashMap<KeyData, KeyMetrics>() {
        @Override
        public KeyMetrics get(Object key) {
            return key instanceof KeyData ? metricsByName.get(getKeyName((KeyData) key)) : null;
        }
    };
    public final Map<String, Object> drawableCache = new HashMap<>();
    public final Map<String, Integer> soundIds = new HashMap<>();
    public final Set<String> imageLanguages = new HashSet<>();
    public final Set<Integer> ignoredCodes = new HashSet<>();
    public String suffix = "";
    public boolean animated;
    public boolean keyEffect;
    public boolean letterImagesEnabled;
    public boolean customizable;
    public boolean keyPreview;
    public PopupConfig popupConfig;
    public ToggleConfig toggleConfig;
    public FlagConfig flagConfig;
    public ParallaxConfig parallaxConfig;
    private final Map<String, KeyMetrics> metricsByName = new HashMap<>();

    public ThemeConfig(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("keyboard_theme_config", "xml", context.getPackageName());
        if (id != 0) {
            try (XmlResourceParser parser = res.getXml(id)) {
                parse(parser);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void parse(XmlResourceParser parser) throws Exception {
        LayerConfig layer = null;
        for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            switch (parser.getName()) {
                case "ThemeConfig":
                    animated = parser.getAttributeBooleanValue(null, "animated", false);
                    keyEffect = parser.getAttributeBooleanValue(null, "keyEffect", false);
                    letterImagesEnabled = parser.getAttributeBooleanValue(null, "letterImages", false);
                    customizable = parser.getAttributeBooleanValue(null, "customizable", false);
                    keyPreview = parser.getAttributeBooleanValue(null, "keyPreview", false);
                    String languages = parser.getAttributeValue(null, "languages");
                    if (!TextUtils.isEmpty(languages)) {
                        imageLanguages.addAll(Arrays.asList(languages.split(",")));
                    }
                    String ignore = parser.getAttributeValue(null, "ignore");
                    if (!TextUtils.isEmpty(ignore)) {
                        for (String code : ignore.split(",")) {
                            ignoredCodes.add(Integer.parseInt(code.trim()));
                        }
                    }
                    break;
                case "Key": {
                    String name = parser.getAttributeValue(null, "name");
                    KeyAppearance appearance = new KeyAppearance();
                    appearance.background = parser.getAttributeValue(null, "background");
                    appearance.label = parser.getAttributeValue(null, "label");
                    appearance.sound = parser.getAttributeValue(null, "sound");
                    appearances.put(name, appearance);
                    KeyMetrics metrics = new KeyMetrics();
                    metrics.alpha = parser.getAttributeIntValue(null, "alpha", 255);
                    metrics.offsetX = parser.getAttributeFloatValue(null, "offsetX", 0.5f);
                    metrics.offsetY = parser.getAttributeFloatValue(null, "offsetY", 0.5f);
                    metrics.shadowX = parser.getAttributeFloatValue(null, "shadowX", 0f);
                    metrics.scaleX = parser.getAttributeFloatValue(null, "scaleX", 1f);
                    metrics.scaleY = parser.getAttributeFloatValue(null, "scaleY", 1f);
                    metrics.paddingX = parser.getAttributeFloatValue(null, "paddingX", 0f);
                    metrics.paddingY = parser.getAttributeFloatValue(null, "paddingY", 0f);
                    metricsByName.put(name, metrics);
                    break;
                }
                case "Popup":
                    popupConfig = new PopupConfig();
                    popupConfig.largeKeyboard = parser.getAttributeBooleanValue(null, "largeKeyboard", false);
                    popupConfig.splitLayout = parser.getAttributeBooleanValue(null, "splitLayout", false);
                    break;
                case "Item":
                    if (popupConfig != null) {
                        PopupKey item = new PopupKey();
                        item.imageKey = parser.getAttributeValue(null, "imageKey");
                        item.circle = parser.getAttributeFloatValue(null, "circle", 0f);
                        item.density = parser.getAttributeFloatValue(null, "density", 1f);
                        popupConfig.popupKeys.add(item);
                    }
                    break;
                case "Flags":
                    flagConfig = new FlagConfig();
                    flagConfig.haptic = parser.getAttributeBooleanValue(null, "haptic", false);
                    flagConfig.longPress = parser.getAttributeBooleanValue(null, "longPress", false);
                    flagConfig.popup = parser.getAttributeBooleanValue(null, "popup", false);
                    flagConfig.animatedIcon = parser.getAttributeBooleanValue(null, "animatedIcon", false);
                    break;
                case "Toggle":
                    toggleConfig = new ToggleConfig();
                    toggleConfig.soundEffects = parser.getAttributeBooleanValue(null, "soundEffects", false);
                    break;
                case "Parallax":
                    parallaxConfig = new ParallaxConfig();
                    parallaxConfig.id = parser.getAttributeValue(null, "id");
                    break;
                case "Layer":
                    if (parallaxConfig != null) {
                        layer = new LayerConfig();
                        layer.name = parser.getAttributeValue(null, "name");
                        layer.bitmapName = parser.getAttributeValue(null, "bitmap");
                        layer.power = power(parser);
                        parallaxConfig.layers.add(layer);
                    }
                    break;
                case "Mask":
                    if (layer != null) {
                        layer.mask = new MaskConfig();
                        layer.mask.bitmapName = parser.getAttributeValue(null, "bitmap");
                        layer.mask.power = power(parser);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private static PowerConfig power(XmlResourceParser parser) {
        PowerConfig power = new PowerConfig();
        power.x = parser.getAttributeFloatValue(null, "x", 0f);
        power.y = parser.getAttributeFloatValue(null, "y", 0f);
        return power;
    }

    /** The key's group: shift, delete, enter, space, func, letter or mark. */
    public String getKeyName(KeyData key) {
        switch (key.code) {
            case -1:
                return "shift";
            case -5:
                return "delete";
            case 10:
                return "enter";
            case 32:
                return "space";
            default:
                if (key.code < 0) {
                    return "func";
                }
                return Character.isLetterOrDigit(key.code) ? "letter" : "mark";
        }
    }

    /** The appearances the key may take, by group name; null when the theme names none. */
    public Map<String, KeyAppearance> getKeyMap(KeyData key) {
        return appearances.isEmpty() ? null : appearances;
    }

    /** The group's appearance when it names the asked part (Background, Label or Sound). */
    public KeyAppearance findAppearance(Map<String, KeyAppearance> map, String name, String kind) {
        KeyAppearance appearance = map.get(name);
        if (appearance == null) {
            return null;
        }
        switch (kind) {
            case "Background":
                return appearance.background != null ? appearance : null;
            case "Label":
                return appearance.label != null ? appearance : null;
            case "Sound":
                return appearance.sound != null ? appearance : null;
            default:
                return appearance;
        }
    }

    public boolean isIgnored(KeyData key) {
        return ignoredCodes.contains(key.code);
    }

    public boolean isCustomizable() {
        return customizable;
    }

    public boolean hasKeyPreview() {
        return keyPreview;
    }

    /** A drawable of the theme by name, from its package. */
    public Drawable loadDrawable(String name, BaseTheme theme) {
        return theme.loadDrawable(name);
    }
}
