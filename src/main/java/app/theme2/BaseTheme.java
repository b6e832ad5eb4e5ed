/*
 * Base class for one keyboard theme. It holds the theme's identity and metadata, a drawable cache
 * and a lazily built preview, and gives default answers to per-key and feature queries that
 * subclasses may override. Every constructor runs init, which takes the type from the subclass's
 * getType and the context from AppContextHolder; the other metadata is filled only when
 * loadMetadata is called. Equality and hashing read type, version and id, so loadMetadata must run
 * first. The preview getters near the end route names to the ThemeAssets lookups that each
 * subclass implements.
 */
package app.theme2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import app.theme.inner.InnerTheme;
import collections.ArrayMap2;
import com.ikeyboard.theme.pink.rgb.heart.R;
import com.zalrara.parallax.image.feature.parallax.model.ParallaxImage;
import com.bralerix.model.CustomTheme2;
import com.bralerix.plugin.keyboard.KeyboardLayout;
import appcontext.AppContextHolder;
import keyboard.theme.render.ThemeConfig;
import sticker2.KeyData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class BaseTheme implements ThemeAssets {
    public ArrayMap2<String, Object> extras;
    /**
     * Set from getType() during construction, never from a constructor argument.
     */
    public int type;
    public String id;
    public String displayName;
    public int version;
    public InnerTheme config;
    /**
     * Created empty by init; nothing in this class puts entries into it.
     */
    public SparseArray<Drawable> drawables;
    public Context context;
    /**
     * Cache for getPreviewDrawable; null until its first call.
     */
    public Drawable previewDrawable;  

    public abstract int getType();

    /**
     * The type argument is ignored; type comes from getType() inside init.
     */
    public BaseTheme(int type) {
        init();
    }

    /**
     * getType() is a virtual call made here before the subclass's own field initialisers have run,
     * so an override must return a constant rather than read subclass fields.
     */
    private void init() {
        type = getType();
        context = AppContextHolder.getInstance().getContext();
        extras = new ArrayMap2<>();
        drawables = new SparseArray<>();
    }

    public abstract Drawable createDrawable();

   
    /**
     * Builds the preview once with createDrawable and caches it. If createDrawable returns null
     * the field stays null, so the next call tries to build it again.
     */
    public final Drawable getPreviewDrawable() {
        if (previewDrawable == null) {
            previewDrawable = createDrawable();
        }
        return previewDrawable;
    }

    public abstract void release();

  
    public boolean isAnimated() {
        return false;
    }

    /**
     * Copies the four abstract getters into fields. Run it before equals, hashCode or any code
     * that reads id, displayName, config or version.
     */
    public final void loadMetadata() {
        id = getId();
        displayName = getDisplayName();
        config = getConfig();
        version = getVersion();
    }

    public abstract InnerTheme getConfig();

    public abstract String getDisplayName();

    public abstract String getId();

    public abstract int getVersion();

 
    /**
     * Themes are equal when type, version and id all match, whatever their subclass. Because &&
     * stops early, id is only dereferenced when type and version already match, and a null id then
     * throws NullPointerException.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BaseTheme)) return false;
        BaseTheme that = (BaseTheme) o;
        return type == that.type &&
                version == that.version &&
                id.equals(that.id);
    }

    /**
     * Uses the same three fields as equals, so equal themes hash alike. Example: type 2 and
     * version 3 give (2*31+3)*31 = 2015, and id.hashCode() is added to that.
     */
    @Override
    public final int hashCode() {
        int result = type;
        result = 31 * result + version;
        result = 31 * result + id.hashCode();
        return result;
    }
    /**
     * This constructor and the CustomTheme2 one do not use their argument; they only run init.
     */
    public BaseTheme(Context context) {
        init();
    }
    public BaseTheme(CustomTheme2 customTheme) {
        init();
    }
    public BaseTheme() {
        init();
    }

    /**
     * Full opacity by default; a subclass may return a lower alpha for individual keys.
     */
    public int getKeyAlpha(KeyData keydata) {
        return 255;
    }

    public int getSoundId(KeyData keydata, SoundPool soundPool) {
        return 0;
    }

    @Nullable
    public ParallaxImage getParallaxImage() {
        return null;
    }

    public float getKeyOffsetX(KeyData keydata) {
        return 0;
    }

    public float getKeyOffsetY(KeyData keydata) {
        return 0;
    }

    public float getKeyShadowX(KeyData keydata) {
        return 0;
    }

    /**
     * Scales default to 1, and the offsets, shadow and padding default to 0. A theme that
     * overrides none of them leaves key geometry at neutral values.
     */
    public float getKeyScaleX(KeyData keydata) {
        return 1;
    }

    public float getKeyScaleY(KeyData keydata) {
        return 1;
    }

    public float getKeyPaddingX(KeyData keydata) {
        return 0;
    }

    public float getKeyPaddingY(KeyData keydata) {
        return 0;
    }

    public boolean isLargeKeyboard() {
        return false;
    }

    public boolean isSplitLayout() {
        return false;
    }

    public boolean hasKeyEffect(KeyData keydata) {
        return false;
    }

    public boolean isTransparent() {
        return false;
    }

    public boolean isCustomizable() {
        return false;
    }

    public boolean hasKeyPreview() {
        return false;
    }

    public boolean hasSoundEffects() {
        return false;
    }

    public boolean hasHapticFeedback() {
        return false;
    }

    public boolean hasLongPress() {
        return false;
    }

    public boolean hasPopup() {
        return false;
    }

    public boolean hasAnimatedIcon() {
        return false;
    }

    public void reset() {

    }

    /**
     * Returns null, not an empty set, so callers must check for null.
     */
    public Set<KeyData> getKeys(){
        return null;
    }

    public Drawable loadDrawable(String name) {
        return null;
    }

    /**
     * Delegates to loadDrawable, which returns null unless a subclass overrides it.
     */
    public Drawable getDrawable2(String name) {
        return loadDrawable(name);
    }

    /**
     * A fresh empty list on each call, so a caller may change it without affecting the theme.
     */
    public List<ThemeConfig.PopupKey> getItems() {
        return new ArrayList<>();
    }

    /**
     * True for these four layout resources only.
     */
    public static boolean isNumberLayout(int keyboardLayout) {
        return keyboardLayout == R.xml.kbd_number
                || keyboardLayout == R.xml.kbd_number_grid
                || keyboardLayout == R.xml.kbd_phone
                || keyboardLayout == R.xml.kbd_phone_symbols;
    }

    /**
     * True only for the four codes -21 to -24.
     */
    public static boolean isSpecialKey(int keyCode) {
        return keyCode == -21 || keyCode == -22 || keyCode == -23 || keyCode == -24;
    }

    /**
     * True only for these seven codes, two of which are positive.
     */
    public static boolean isFunctionalKey(int keyCode) {
        return keyCode == -1 || keyCode == -5 || keyCode == -3 || keyCode == -11 || keyCode == 32 || keyCode == 10 || keyCode == -12;
    }
    /**
     * Both background getters return the caller's default unchanged unless a subclass overrides
     * them.
     */
    public Drawable getKeyBackground(KeyboardLayout.KeyItem keyItem, Drawable defaultDrawable) {
        return defaultDrawable;
    }
    public Drawable getKeyBackgroundFor(KeyData keyData, Drawable defaultDrawable) {
        return defaultDrawable;
    }

    public Drawable getKeyIconFor(KeyData keyData) {
        return null;
    }

    public Drawable getKeyIcon(KeyboardLayout.KeyItem keyItem) {
        return null;
    }


    // --- What the theme preview (KeyPreviewController / KeyboardPreviewView2) reads. ---

    /** The theme's drawable of this name (e.g. "keyboardBackground"), or null. */
    public Drawable getDrawable(String name) {
        // The lookup goes through the subclass's ThemeAssets.findDrawable.
        return findDrawable(name);
    }

    /** The theme's colour of this name, 0 when it has none. */
    public int getColor(String name) {
        // Passes 0 as the fallback, so the result is whatever the subclass's
        // getResourceIdOrDefault returns for that name.
        return getResourceIdOrDefault(name, 0);
    }

    /** The theme's background video, or null. */
    @Nullable
    public String getVideoUrl() {
        // Null when getUri() is null; otherwise the Uri's string form.
        android.net.Uri uri = getUri();
        return uri == null ? null : uri.toString();
    }

    /** Whether the theme has falling gravity elements over its background (none of the built-in kinds do). */
    public boolean hasGravity() {
        return false;
    }

    /** Whether the gravity elements also cover the suggestion strip. */
    public boolean gravityCoversStrip() {
        return false;
    }

    /** Whether the gravity elements are drawn over the keys rather than under them. */
    public boolean isGravityAboveKeys() {
        return false;
    }

    /** Whether the theme's background is a parallax picture (background, mask and foreground images). */
    public boolean hasParallax() {
        // Follows getBgImage alone: a subclass turns parallax on by returning a non-null
        // background image, and the mask and foreground are not checked.
        return getBgImage() != null;
    }

    /** The parallax background image (a file path or URL), or null. */
    @Nullable
    public String getBgImage() {
        return null;
    }

    /** The parallax mask image, or null. */
    @Nullable
    public String getMask() {
        return null;
    }

    /** The parallax foreground image, or null. */
    @Nullable
    public String getFgImage() {
        return null;
    }
}
