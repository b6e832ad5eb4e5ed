/*
 * Supplies a built-in keyboard theme backed by one of three Android style resources, and hands out
 * its colors, drawables and icons by string key or icon index. loadAttributes reads the style once
 * into the extras map and the iconResIds table. findDrawable, findColorStateList and
 * getResourceIdOrDefault only read extras, so they give null or defaults until it has run.
 * Drawables are inflated lazily and kept in constantDrawableCache, drawableCache or the indexed
 * drawables store. When a ThemeConfig layout is set, per-key backgrounds and icons are looked up
 * by resource name through loadDrawableByName. release empties extras so the next loadAttributes
 * reads the style again.
 */
package app.theme.inner;

import collections.ArrayMap2;
import compat.ResourceColors;
import app.ad.BitmapFileWriter;
import sticker2.KeyData;
import keyboard.theme.render.ThemeConfig;
import locale.LocaleHolder;
import app.tasks.StringBuilderFactory;
import app.tasks.StringBuilders;
import app.theme2.BaseTheme;
import app.theme2.ThemeAssets;
import app.theme2.ThemeManager;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;

import com.ikeyboard.theme.pink.rgb.heart.R;
import com.zalrara.kikaguide.moduleBussiness.theme.model.ThemeUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class InnerTheme extends BaseTheme {

	/**
	 * Fixed by the constructor from the style id and returned as both the id and the display name.
	 */
	public final String themeName;
	/**
	 * Set true only at the end of loadAttributes and cleared by release; it stops the attributes
	 * being read twice.
	 */
	public boolean loaded;

	public int styleResId;
	public ContextThemeWrapper themeContext;

	/**
	 * Keyed by attribute name; holds only the tinted voice and arrow drawables built in
	 * findDrawableById.
	 */
	public HashMap<String, Object> drawableCache;
	/**
	 * One inflated drawable per extras key, shared by every caller of findDrawable except
	 * nine-patch backgrounds.
	 */
	public ArrayMap2<String, Drawable> constantDrawableCache;
	/**
	 * Maps an icon index to a drawable resource id, filled by loadAttributes; a value of 0 means
	 * the style gives no icon.
	 */
	public SparseIntArray iconResIds;

	/**
	 * Optional; while null, getKeyBackgroundFor returns the background it was given and
	 * getKeyIconFor returns null.
	 */
	public ThemeConfig layout;

	public InnerTheme(int styleResId) {
		super(styleResId);

		this.styleResId = styleResId;

		// Any style id other than these three throws, so themeName is always assigned and the
		// other style switches never meet an unknown id.
		switch (this.styleResId) {
			case R.style.KeyboardTheme_GRAPHITE:
				themeName = "Default";
				break;
			case R.style.KeyboardTheme_WIND:
				themeName = "Wind";
				break;
			case R.style.KeyboardTheme_TESTPOS:
				themeName = "TestPos";
				break;
			default:
				throw new IllegalArgumentException("wrong inner theme style res id");
		}
		// Wraps context with the theme style so obtainStyledAttributes and getResources resolve
		// this style's attributes.
		themeContext = new ContextThemeWrapper(context, this.styleResId);

		drawableCache = new HashMap<>();
		constantDrawableCache = new ArrayMap2<>();

		iconResIds = new SparseIntArray();
	}

	@Override
	public String getId() {
		return themeName;
	}

	@Override
	public String getDisplayName() {
		return themeName;
	}

	@Override
	public Uri getUri() {
		return null;
	}

	@Override
	public int getVersion() {
		// GRAPHITE reports version 2 and the other two styles report 1.
		switch (this.styleResId) {
			case R.style.KeyboardTheme_TESTPOS:
			case R.style.KeyboardTheme_WIND:
				return 1;
			case R.style.KeyboardTheme_GRAPHITE:
				return 2;
		}
		throw new IllegalArgumentException("wrong inner theme style res id");
	}

	@Override
	public int getType() {
		return 1;
	}

	@Override
	public int getResourceId(String key) {
		return getResourceIdOrDefault(key, 0);
	}

	@Override
	public int getResourceIdOrDefault(String key, int defaultValue) {
		// After release, or before loadAttributes, extras is empty, so every key returns
		// defaultValue.
		if (!extras.containsKey(key)) return defaultValue;
		// Here emojiBaseContainerColor is replaced by the default color of emojiTabLabelColor when
		// that list exists; otherwise the stored int is used.
		if (key.equals("emojiBaseContainerColor")) {
			ColorStateList colorStateList = findColorStateList("emojiTabLabelColor");
			if (colorStateList != null) return colorStateList.getDefaultColor();
		}
		// Only keys whose extras value is an Integer fit here; ColorStateList entries such as
		// keyTextColor belong to findColorStateList.
		return (int) extras.getOrDefault(key, null);
	}

	@Override
	public Drawable findDrawable(String key) {
		// The cache is checked first. A stored resource id of 0 means the style lacks the
		// attribute, so nothing is inflated or cached and each call tries again.
		Drawable drawable = constantDrawableCache.getOrDefault(key, null);
		if (drawable == null) {
			Object value = extras.getOrDefault(key, null);
			if (value != null) {
				int resourceId = (Integer) value;
				if (resourceId != 0) {
					drawable = themeContext.getResources().getDrawable(resourceId);
					constantDrawableCache.put(key, drawable);
				}
			}
		}

		switch (key) {
			// the suggestion menu icons are never supplied by an inner theme
			case "suggestionMenuHide":
			case "suggestionMenuButton":
				return null;
			case "android_background":
				// nine-patch backgrounds are handed out as fresh copies
				if (drawable instanceof NinePatchDrawable) {
					// newDrawable gives each caller its own instance with its own bounds and
					// state, not the one held in constantDrawableCache.
					return drawable.getConstantState().newDrawable();
				}
		}
		return drawable;
	}

	@Override
	public Drawable findDrawableById(int index) {
		// names holds pairs with the attribute name at even positions, so index 3 reads names[6].
		final String attr = (String) ThemeAssets.names[index * 2];
		final Drawable temp = (Drawable) drawableCache.get(attr);
		if (temp != null) {
			return temp;
		}
		if (TextUtils.equals(attr, "voice_key")) {
			// The mic icon is tinted with the enabled-state color of keyTextColor, falling back to
			// -1 (opaque white). It needs loadAttributes to have run, because findColorStateList
			// returns null before then.
			int color = findColorStateList("keyTextColor").getColorForState(KeyData.stateEnabled, -1);
			Drawable drawable = new BitmapDrawable(context.getResources(),
					BitmapFileWriter.createTintedBitmap(context.getResources(), R.drawable.ic_keyboard_mic, color));
			drawableCache.put(attr, drawable);
			return drawable;
		}
		if (TextUtils.equals(attr, "arrow_key_up") || TextUtils.equals(attr, "arrow_key_down") ||
				TextUtils.equals(attr, "arrow_key_left") || TextUtils.equals(attr, "arrow_key_right")) {
			// Arrow keys take colorSuggested from the global ThemeManager instance, which need not
			// be this theme.
			int color = ThemeManager.Holder.instance.getColor("colorSuggested", 0);
			// Up is the default; only left, right and down replace it.
			int res = R.drawable.ic_selector_top;
			if (TextUtils.equals(attr, "arrow_key_left")) {
				res = R.drawable.ic_selector_left;
			} else if (TextUtils.equals(attr, "arrow_key_right")) {
				res = R.drawable.ic_selector_right;
			} else if (TextUtils.equals(attr, "arrow_key_down")) {
				res = R.drawable.ic_selector_down;
			}
			Drawable drawable = BitmapFileWriter.tintDrawable(ResourceColors.getDrawable(context, res), color);
			drawableCache.put(attr, drawable);
			return drawable;
		}
		// Every other index goes through the drawables store, filled from iconResIds. A resource
		// id of 0 returns null and caches nothing.
		Drawable temp2 = drawables.get(index);
		if (temp2 == null) {
			int sourceId = iconResIds.get(index);
			if (sourceId != 0) {
				temp2 = themeContext.getResources().getDrawable(sourceId);
				drawables.put(index, temp2);
			}
		}
		return temp2;
	}

	@Override
	public Drawable createDrawable() {
		final int resId;
		// Each style has its own preview image, inflated anew on every call.
		switch (styleResId) {
			case R.style.KeyboardTheme_GRAPHITE:
				resId = R.drawable.keyboard_preview_graphite;
				break;
			case R.style.KeyboardTheme_WIND:
				resId = R.drawable.keyboard_preview_wind;
				break;
			case R.style.KeyboardTheme_TESTPOS:
				resId = R.drawable.keyboard_preview_testpos;
				break;
			default:
				throw new IllegalArgumentException("wrong inner theme style res id");
		}
		return themeContext.getResources().getDrawable(resId);
	}

	@Override
	public ColorStateList findColorStateList(String key) {
		// The more-keys text color is read as keyTextColor, so the value loadAttributes stores
		// under moreKeysKeyboardKeyTextColor is not what this returns.
		if (key.equals("moreKeysKeyboardKeyTextColor")) {
			key = "keyTextColor";
		}
		// Null for keys that are absent or not yet loaded; keys holding Integers cannot be read
		// through this cast.
		return (ColorStateList) extras.getOrDefault(key, null);
	}

	@Override
	public InnerTheme getConfig() {
		return this;
	}

	@Override
	public void release() {
		// Only extras and the flag are reset; the drawable caches and iconResIds keep their
		// contents, so already inflated drawables are still served.
		extras.clear();
		loaded = false;
	}

	@Override
	public Drawable getKeyBackgroundFor(KeyData key, Drawable background) {
		// Each missing step (layout, key map, Background appearance) falls back to the supplied
		// background.
		if (layout == null) return background;

		Map<String, ThemeConfig.KeyAppearance> keyAppearances = layout.getKeyMap(key);
		if (keyAppearances == null) return background;

		String keyName = layout.getKeyName(key);
		ThemeConfig.KeyAppearance appearance = layout.findAppearance(keyAppearances, keyName, "Background");
		if (appearance == null) return background;

		String bgName = appearance.background;
		// A null name or "do_not_follow_default" keeps the default, while "none" returns null so
		// the key gets no background.
		if (bgName == null || "do_not_follow_default".equals(bgName)) {
			return background;
		} else if ("none".equals(appearance.background)) {
			return null;
		}

		String fileName;
		// Pressed keys drop the last "_normal" and add "_" plus the suffix. With suffix S,
		// "key_normal" becomes "key_" + S when pressed and "key_normal" + S otherwise.
		if (key.pressed) {
			String s = appearance.background.endsWith("_normal") ?
					appearance.background.substring(0, appearance.background.lastIndexOf("_normal")) : appearance.background;
			fileName = StringBuilders.concat(s, "_").append(layout.suffix).toString();
		} else {
			fileName = appearance.background + layout.suffix;
		}

		// Loaded backgrounds are shared through the layout's cache by file name; a name that fails
		// to load is not cached and falls back to the background on every call.
		if (layout.drawableCache.containsKey(fileName)) {
			return (Drawable) layout.drawableCache.get(fileName);
		} else {
			Drawable d = loadDrawableByName(fileName);
			if (d != null) {
				layout.drawableCache.put(fileName, d);
				return d;
			}
		}
		return background;
	}

	@Override
	public Drawable getKeyIconFor(KeyData key) {
		if (layout == null) return null;

		String iconName = null;

		String label = key.label;
		// Single-character labels use letter images. If imageLanguages is non-empty and lacks the
		// current language, the key gets no icon at all, not even one from the key map.
		if (!TextUtils.isEmpty(label) && label.length() == 1) {
			if (!layout.imageLanguages.isEmpty()) {
				Locale locale = LocaleHolder.instance.getLocale();
				if (locale != null && !layout.imageLanguages.contains(locale.getLanguage())) {
					return null;
				}
			}
			String la;
			// Lowercase or uppercase ñ both map to "n_with_tilde"; other letters use their
			// lowercase label, so "A" becomes "a".
			if (label.toLowerCase().charAt(0) == 'ñ') {
				la = "n_with_tilde";
			} else {
				la = label.toLowerCase();
			}
			iconName = ThemeUtils.buildIconName("letter_img_", la);
		}

		// The key map is searched only when no letter image name was built, as for empty or
		// multi-character labels.
		if (TextUtils.isEmpty(iconName)) {
			Map<String, ThemeConfig.KeyAppearance> keyAppearances = layout.getKeyMap(key);
			if (keyAppearances != null) {
				// key code -3 uses the "func" appearance unless it is the symbol/alphabet switch
				String keyName = (key.code == -3 && !"?123".equals(key.label)
						&& !"ABC".equals(key.label)) ? "func" : layout.getKeyName(key);
				// Keys named "mark" never get an icon.
				if ("mark".equals(keyName)) {
					return null;
				}
				ThemeConfig.KeyAppearance appearance = layout.findAppearance(keyAppearances, keyName, "Label");
				if (appearance != null) {
					String name = appearance.label;
					if (name == null || "do_not_follow_default".equals(name)) {
						iconName = null;
					} else {
						iconName = appearance.label;
					}
				}
			}
		}

		if (!TextUtils.isEmpty(iconName)) {
			// Pressed keys first try "<base>_pressed" plus the suffix, for example "shift_normal"
			// becomes "shift_pressed" + suffix, and fall back to the normal name plus suffix if
			// that fails to load.
			if (key.pressed) {
				String s = iconName.endsWith("_normal") ? iconName.substring(0, iconName.lastIndexOf("_normal")) : iconName;
				Drawable d = loadDrawableByName(StringBuilders.concat(s, "_").append("pressed").append(layout.suffix).toString());
				if (d != null) {
					return d;
				}
			}
			return loadDrawableByName(StringBuilderFactory.create(iconName).append(layout.suffix).toString());
		}
		return null;
	}

	public Drawable loadDrawableByName(String name) {
		if (name == null) return null;

		Drawable d = null;
		try {
			// getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws; the
			// catch turns that, or any other failure, into null.
			int resId = context.getResources().getIdentifier(name, "drawable", "com.neon.led.theme.keyboard");
			d = context.getDrawable(resId);
		} catch (Throwable ignored) {
		}
		return d;
	}

	// Reads the theme's styled attributes into the icon table and extras, once until released.
	public void loadAttributes() {
		if (loaded) return;

		// The first pass fills the icon table: iconIndexes maps a KeyboardIcons attribute index to
		// an icon index, and absent attributes store 0.
		TypedArray attr = themeContext.obtainStyledAttributes(styleResId, R.styleable.KeyboardIcons);
		final SparseIntArray out = iconResIds;
		for (int i = 0, size = ThemeAssets.iconIndexes.size(); i < size; i++) {
			int key = ThemeAssets.iconIndexes.keyAt(i);
			try {
				int value = attr.getResourceId(key, 0);
				out.put(ThemeAssets.iconIndexes.get(key), value);
			} catch (Resources.NotFoundException e) {
				String resName = attr.getResources().getResourceEntryName(key);
				Log.w("InnerAttrValueLoader", StringBuilderFactory.create("Drawable resource for icon #").append(resName).append(" not found").toString());
			}
		}
		// iconAlphabet is read before recycle, because a recycled TypedArray cannot be read.
		extras.put("iconAlphabet", attr.getResourceId(R.styleable.KeyboardIcons_iconAlphabet, 0));

		attr.recycle();

		// attr stays open through the following blocks because each sub-style id is read from it;
		// a sub-style the theme leaves unset falls back to a default style.
		attr = themeContext.obtainStyledAttributes(R.styleable.KeyboardTheme);
		int keyboardViewStyleId = attr.getResourceId(R.styleable.KeyboardTheme_keyboardViewStyle, R.style.KeyboardView);
		TypedArray a;
		a = themeContext.obtainStyledAttributes(keyboardViewStyleId, R.styleable.KeyboardView);
		extras.put("keyboardBackground", a.getResourceId(R.styleable.KeyboardView_keyboardBackground, 0));
		extras.put("keyBackground", a.getResourceId(R.styleable.KeyboardView_keyBackground, 0));
		// Extras mixes value types: resource ids and colors as ints, text colors as
		// ColorStateList, which decides which getter may read each key.
		extras.put("flatKeyboardDivider", a.getColor(R.styleable.KeyboardView_flatKeyboardDivider, 0));
		extras.put("flatDeleteKeyBackground", a.getResourceId(R.styleable.KeyboardView_flatDeleteKeyBackground, 0));
		a.recycle();

		a = themeContext.obtainStyledAttributes(keyboardViewStyleId, R.styleable.KeyboardKey);
		extras.put("keyTypeface", a.getInt(R.styleable.KeyboardKey_keyTypeface, 0));
		extras.put("keyTextColor", a.getColorStateList(R.styleable.KeyboardKey_keyTextColor));
		extras.put("keyTextInactivatedColor", a.getColor(R.styleable.KeyboardKey_keyTextInactivatedColor, 0));
		extras.put("keyHintLetterColor", a.getColor(R.styleable.KeyboardKey_keyHintLetterColor, 0));
		extras.put("keyHintLabelColor", a.getColor(R.styleable.KeyboardKey_keyHintLabelColor, 0));
		extras.put("keyShiftedLetterHintInactivatedColor", a.getColor(R.styleable.KeyboardKey_keyShiftedLetterHintInactivatedColor, 0));
		extras.put("keyShiftedLetterHintActivatedColor", a.getColor(R.styleable.KeyboardKey_keyShiftedLetterHintActivatedColor, 0));
		extras.put("keyPreviewTextColor", a.getColor(R.styleable.KeyboardKey_keyPreviewTextColor, 0));
		extras.put("keyTextShadowColor", a.getColor(R.styleable.KeyboardKey_keyTextShadowColor, 0));
		a.recycle();

		keyboardViewStyleId = attr.getResourceId(R.styleable.KeyboardTheme_mainKeyboardViewStyle, R.style.MainKeyboardView);
		a = themeContext.obtainStyledAttributes(keyboardViewStyleId, R.styleable.MainKeyboardView);
		extras.put("gestureTrailColor", a.getColor(R.styleable.MainKeyboardView_gestureTrailColor, 0));
		extras.put("spacebarTextColor", a.getColor(R.styleable.MainKeyboardView_spacebarTextColor, 0));
		extras.put("keyPreviewBG", a.getResourceId(R.styleable.MainKeyboardView_keyPreviewBackground, 0));
		a.recycle();

		keyboardViewStyleId = attr.getResourceId(R.styleable.KeyboardTheme_emojiPalettesViewStyle, R.style.EmojiPalettesView);
		a = themeContext.obtainStyledAttributes(keyboardViewStyleId, R.styleable.EmojiPalettesView);
		extras.put("emojiTabLabelColor", a.getColorStateList(R.styleable.EmojiPalettesView_emojiTabLabelColor));
		// The emoji container and functional colors have explicit fallbacks instead of 0.
		extras.put("emojiBaseContainerColor", a.getColor(R.styleable.EmojiPalettesView_emojiBaseContainerColor, 0xFFE5E7E7));
		extras.put("emojiFunctionalColor", a.getColor(R.styleable.EmojiPalettesView_emojiFunctionalColor, 0xFFFFFFFF));
		extras.put("emojiCategoryIconStyle", a.getInt(R.styleable.EmojiPalettesView_emojiCategoryIconStyle, 0));
		extras.put("emojiBottomgBgColor", a.getColor(R.styleable.EmojiPalettesView_emojiBottomgBgColor, 0));
		extras.put("emojiBottomIconNormalColor", a.getColor(R.styleable.EmojiPalettesView_emojiBottomIconNormalColor, 0));
		extras.put("emojiBottomBtnPressedBgColor", a.getColor(R.styleable.EmojiPalettesView_emojiBottomBtnPressedBgColor, 0));
		extras.put("emojiBottomIconNormalColor", a.getColor(R.styleable.EmojiPalettesView_emojiBottomIconNormalColor, 0));
		extras.put("emojiDeleteKeyIcon", a.getResourceId(R.styleable.EmojiPalettesView_emojiDeleteKeyIcon, 0));
		a.recycle();

		keyboardViewStyleId = attr.getResourceId(R.styleable.KeyboardTheme_moreKeysKeyboardViewStyle, R.style.MoreKeysKeyboardView);
		a = themeContext.obtainStyledAttributes(keyboardViewStyleId, R.styleable.KeyboardView);
		extras.put("keyBackground_InMoreKeysKeyboardView", a.getResourceId(R.styleable.KeyboardView_keyBackground, 0));
		a.recycle();

		// keyTypeface is overwritten here by the more-keys style value, because the later put
		// wins.
		a = themeContext.obtainStyledAttributes(keyboardViewStyleId, R.styleable.KeyboardKey);
		extras.put("keyTypeface", a.getInt(R.styleable.KeyboardKey_keyTypeface, 0));
		extras.put("moreKeysKeyboardKeyTextColor", a.getColorStateList(R.styleable.KeyboardKey_keyTextColor));
		a.recycle();

		keyboardViewStyleId = attr.getResourceId(R.styleable.KeyboardTheme_moreKeysKeyboardContainerStyle, R.style.MoreKeysKeyboardContainer);
		a = themeContext.obtainStyledAttributes(keyboardViewStyleId, R.styleable.MoreKeysKeyboardContainer);
		// findDrawable returns a fresh copy of this background when it is a nine-patch.
		extras.put("android_background", a.getResourceId(R.styleable.MoreKeysKeyboardContainer_android_background, 0));
		a.recycle();

		keyboardViewStyleId = attr.getResourceId(R.styleable.KeyboardTheme_suggestionStripViewStyle, R.style.SuggestionStripView);
		a = themeContext.obtainStyledAttributes(keyboardViewStyleId, R.styleable.SuggestionStripView);
		extras.put("colorTypedWord", a.getColor(R.styleable.SuggestionStripView_colorTypedWord, 0));
		extras.put("colorAutoCorrect", a.getColor(R.styleable.SuggestionStripView_colorAutoCorrect, 0));
		extras.put("colorSuggested", a.getColor(R.styleable.SuggestionStripView_colorSuggested, 0));
		extras.put("suggestionMenuHide", a.getResourceId(R.styleable.SuggestionStripView_suggestionMenuHide, 0));
		extras.put("suggestionMenuButton", a.getResourceId(R.styleable.SuggestionStripView_suggestionMenuButton, 0));
		extras.put("suggestionMenuKeyBackground", a.getResourceId(R.styleable.SuggestionStripView_suggestionMenuKeyBackground, 0));
		extras.put("topBarReplaceTexting", a.getResourceId(R.styleable.SuggestionStripView_topBarReplaceTexting, 0));
		extras.put("suggestionStripBackground", a.getResourceId(R.styleable.SuggestionStripView_suggestionStripBackground, 0));
		a.recycle();

		attr.recycle();

		// Set only after every block has run, so an exception part way through leaves loaded false
		// and a later call reads everything again.
		loaded = true;
	}
}
