package keyboard.theme.render;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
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
                parse(parser, parser);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /** The same settings read from a theme pack's file (its assets/keyboard.conf); none without one. */
    public ThemeConfig(InputStream in) {
        if (in != null) {
            try (InputStream stream = in) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(stream, null);
                parse(parser, Xml.asAttributeSet(parser));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void parse(XmlPullParser parser, AttributeSet attrs) throws Exception {
        LayerConfig layer = null;
        for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
            if (type != XmlPullParser.START_TAG) {
                continue;
            }
            switch (parser.getName()) {
                case "ThemeConfig":
                    animated = attrs.getAttributeBooleanValue(null, "animated", false);
                    keyEffect = attrs.getAttributeBooleanValue(null, "keyEffect", false);
                    letterImagesEnabled = attrs.getAttributeBooleanValue(null, "letterImages", false);
                    customizable = attrs.getAttributeBooleanValue(null, "customizable", false);
                    keyPreview = attrs.getAttributeBooleanValue(null, "keyPreview", false);
                    String languages = attrs.getAttributeValue(null, "languages");
                    if (!TextUtils.isEmpty(languages)) {
                        imageLanguages.addAll(Arrays.asList(languages.split(",")));
                    }
                    String ignore = attrs.getAttributeValue(null, "ignore");
                    if (!TextUtils.isEmpty(ignore)) {
                        for (String code : ignore.split(",")) {
                            ignoredCodes.add(Integer.parseInt(code.trim()));
                        }
                    }
                    break;
                case "Key": {
                    String name = attrs.getAttributeValue(null, "name");
                    KeyAppearance appearance = new KeyAppearance();
                    appearance.background = attrs.getAttributeValue(null, "background");
                    appearance.label = attrs.getAttributeValue(null, "label");
                    appearance.sound = attrs.getAttributeValue(null, "sound");
                    appearances.put(name, appearance);
                    KeyMetrics metrics = new KeyMetrics();
                    metrics.alpha = attrs.getAttributeIntValue(null, "alpha", 255);
                    metrics.offsetX = attrs.getAttributeFloatValue(null, "offsetX", 0.5f);
                    metrics.offsetY = attrs.getAttributeFloatValue(null, "offsetY", 0.5f);
                    metrics.shadowX = attrs.getAttributeFloatValue(null, "shadowX", 0f);
                    metrics.scaleX = attrs.getAttributeFloatValue(null, "scaleX", 1f);
                    metrics.scaleY = attrs.getAttributeFloatValue(null, "scaleY", 1f);
                    metrics.paddingX = attrs.getAttributeFloatValue(null, "paddingX", 0f);
                    metrics.paddingY = attrs.getAttributeFloatValue(null, "paddingY", 0f);
                    metricsByName.put(name, metrics);
                    break;
                }
                case "Popup":
                    popupConfig = new PopupConfig();
                    popupConfig.largeKeyboard = attrs.getAttributeBooleanValue(null, "largeKeyboard", false);
                    popupConfig.splitLayout = attrs.getAttributeBooleanValue(null, "splitLayout", false);
                    break;
                case "Item":
                    if (popupConfig != null) {
                        PopupKey item = new PopupKey();
                        item.imageKey = attrs.getAttributeValue(null, "imageKey");
                        item.circle = attrs.getAttributeFloatValue(null, "circle", 0f);
                        item.density = attrs.getAttributeFloatValue(null, "density", 1f);
                        popupConfig.popupKeys.add(item);
                    }
                    break;
                case "Flags":
                    flagConfig = new FlagConfig();
                    flagConfig.haptic = attrs.getAttributeBooleanValue(null, "haptic", false);
                    flagConfig.longPress = attrs.getAttributeBooleanValue(null, "longPress", false);
                    flagConfig.popup = attrs.getAttributeBooleanValue(null, "popup", false);
                    flagConfig.animatedIcon = attrs.getAttributeBooleanValue(null, "animatedIcon", false);
                    break;
                case "Toggle":
                    toggleConfig = new ToggleConfig();
                    toggleConfig.soundEffects = attrs.getAttributeBooleanValue(null, "soundEffects", false);
                    break;
                case "Parallax":
                    parallaxConfig = new ParallaxConfig();
                    parallaxConfig.id = attrs.getAttributeValue(null, "id");
                    break;
                case "Layer":
                    if (parallaxConfig != null) {
                        layer = new LayerConfig();
                        layer.name = attrs.getAttributeValue(null, "name");
                        layer.bitmapName = attrs.getAttributeValue(null, "bitmap");
                        layer.power = power(attrs);
                        parallaxConfig.layers.add(layer);
                    }
                    break;
                case "Mask":
                    if (layer != null) {
                        layer.mask = new MaskConfig();
                        layer.mask.bitmapName = attrs.getAttributeValue(null, "bitmap");
                        layer.mask.power = power(attrs);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private static PowerConfig power(AttributeSet attrs) {
        PowerConfig power = new PowerConfig();
        power.x = attrs.getAttributeFloatValue(null, "x", 0f);
        power.y = attrs.getAttributeFloatValue(null, "y", 0f);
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
