/*
 * Provides a keyboard theme that is read from files under themePath. A keyboard.conf file is
 * parsed once into themeConfig, and resourceSet (a ThemeResources) decodes the drawables, bitmaps
 * and colors. Names that ThemeKeys knows are resolved from this theme, while unknown names, and
 * many misses, fall back to the InnerTheme that ThemeManager reports as current through
 * getConfig(). Per-key backgrounds, icons and sounds come from themeConfig's key map and
 * appearance entries, where "do_not_follow_default" keeps the caller's default and "none"
 * suppresses the asset. The preview background, suggestion icons, key backgrounds and color state
 * lists are cached after the first successful build, and resourceSet must be assigned before any
 * theme asset can load.
 */
package app.keyboard.theme

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.media.SoundPool
import android.net.Uri
import android.text.TextUtils
import app.ad.FileChecks
import app.theme.inner.InnerTheme
import app.theme2.BaseTheme
import app.theme2.ThemeManager
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.parallax.image.feature.parallax.model.Layer
import com.zalrara.parallax.image.feature.parallax.model.Mask
import com.zalrara.parallax.image.feature.parallax.model.ParallaxImage
import com.zalrara.parallax.image.feature.parallax.model.Power
import com.zalrara.parallax.image.feature.parallax.model.Resolution
import com.bralerix.plugin.keyboard.KeyboardLayout.KeyItem
import keyboard.theme.render.ThemeConfig
import keyboard.theme.render.ThemeKeys
import locale.LocaleHolder
import sticker2.KeyData
import theme.res.ThemeResources
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.Locale

/**
 * themeKey also gates loading: while it is empty, every loader here returns null or the caller's
 * default, even when resourceSet is set.
 */
class KeyboardThemeResources(
    @JvmField val themeName: String,
    @JvmField val themePath: String,
    @JvmField val themeKey: String
) : BaseTheme() {
    /**
     * Built once during construction. When assets/keyboard.conf is absent or cannot be opened,
     * ThemeConfig receives null instead of a stream. For example, themePath "/t" reads
     * "/t/assets/keyboard.conf".
     */
    @JvmField
    val themeConfig: ThemeConfig = ThemeConfig(
        try {
            val file = File(themePath + "/assets/" + "keyboard.conf")
            if (file.exists()) {
                FileInputStream(file)
            } else {
                null
            }
        } catch (e: FileNotFoundException) {
            null
        }
    )

    /**
     * Built lazily by findDrawable("keyPreviewBG") on the first call made while resourceSet is
     * non-null, then returned as the same instance on later calls.
     */
    @JvmField
    var previewBackground: StateListDrawable? = null
    /**
     * Indexed directly by resource id in findDrawableById. An id outside 0 until size is treated
     * as missing and falls back to the current config.
     */
    @JvmField
    val iconDrawables = ArrayList<Drawable>()
    /**
     * Stays null until assigned from outside. While it is null, loadDrawable2, loadBitmap,
     * getColorOrDefault and resolveColorStateList return null or the given default.
     */
    @JvmField
    var resourceSet: ThemeResources? = null
    /**
     * Filled all at once with five entries, or left empty. The suggestion branch of findDrawable
     * uses a non-empty map as its sign that loading already succeeded.
     */
    @JvmField
    val suggestionDrawableCache = HashMap<String, Drawable>()

    /**
     * A name unknown to ThemeKeys is delegated to the current config. A known name is resolved
     * only from this theme, and a null result is returned as is, with no fallback.
     */
    override fun findColorStateList(resName: String): ColorStateList? {
        if (!ThemeKeys.hasKey(resName)) {
            return getConfig().findColorStateList(resName)
        }
        return resolveColorStateList(resName)
    }

    override fun findDrawable(resName: String): Drawable? {
        var resourceName: String?
        if (!ThemeKeys.hasKey(resName)) {
            return getConfig().findDrawable(resName)
        }
        // Set when the suggestion cache holds a complete set, so the lookup at the end of that
        // branch can return an entry.
        var answer = false
        when (resName) {
            "keyPreviewBG" -> {
                // Stays null when resourceSet is null, so nothing is built or cached yet, and a
                // later call with resources set builds the preview then.
                var preview: StateListDrawable? = null
                if (resourceSet != null) {
                    preview = previewBackground
                    if (preview == null) {
                        // previewBackground is assigned before any state is added, so the finished
                        // drawable is the one stored in the field.
                        StateListDrawable().apply {
                            previewBackground = this
                            val leftBackground =
                                loadDrawable2("keyboard_key_feedback_left_background")
                            val leftMoreBackground =
                                loadDrawable2("keyboard_key_feedback_left_more_background")
                            val rightMoreBackground =
                                loadDrawable2("keyboard_key_feedback_right_more_background")
                            val rightBackground =
                                loadDrawable2("keyboard_key_feedback_right_background")
                            // The left-edge states are added only when both left drawables load. A
                            // theme that ships only one of them gets no left-edge entry, and left
                            // keys use the generic states instead.
                            if (!(leftBackground == null || leftMoreBackground == null)) {
                                // The more specific state set must come first, because
                                // StateListDrawable uses the first entry whose state set matches.
                                // A left-edge key with more keys therefore gets the "more" image
                                // rather than the plain left one.
                                addState(
                                    intArrayOf(
                                        R.attr.state_left_edge,
                                        R.attr.state_has_morekeys
                                    ),
                                    loadDrawable2("keyboard_key_feedback_left_more_background")
                                )
                                addState(
                                    intArrayOf(R.attr.state_left_edge),
                                    loadDrawable2("keyboard_key_feedback_left_background")
                                )
                            }
                            // Same pairing rule as the left edge: both right drawables must load
                            // before either right-edge state is added.
                            if (!(rightBackground == null || rightMoreBackground == null)) {
                                addState(
                                    intArrayOf(
                                        R.attr.state_right_edge,
                                        R.attr.state_has_morekeys
                                    ),
                                    loadDrawable2("keyboard_key_feedback_right_more_background")
                                )
                                addState(
                                    intArrayOf(R.attr.state_right_edge),
                                    loadDrawable2("keyboard_key_feedback_right_background")
                                )
                            }
                            // Added after the edge-specific entries, so it only matches keys with
                            // more keys that are not on a loaded edge.
                            addState(
                                intArrayOf(R.attr.state_has_morekeys),
                                loadDrawable2("keyboard_key_feedback_more_background")
                            )
                            // An empty state set matches every state, so it has to stay last as
                            // the catch-all entry.
                            addState(intArrayOf(), loadDrawable2("keyboard_key_feedback_background"))
                        }
                        preview = previewBackground
                    }
                }
                return preview
            }
            "suggestionMenuButton", "suggestionVoiceButton", "suggestionMainMenuBack", "suggestionStickerButton", "suggestionMenuTheme" -> {
                // Once the cache is filled, any of the five names is served from it without
                // reloading. The cache is filled only when all four source drawables load.
                if (suggestionDrawableCache.size > 0) {
                    answer = true
                } else {
                    val menuButton = loadDrawable2(ThemeKeys.getValue("suggestionMenuButton"))
                    val menuTheme = loadDrawable2(ThemeKeys.getValue("suggestionMenuTheme"))
                    val voiceButton = loadDrawable2(ThemeKeys.getValue("suggestionVoiceButton"))
                    val stickerButton =
                        loadDrawable2(ThemeKeys.getValue("suggestionStickerButton"))
                    if (menuButton != null && menuTheme != null && voiceButton != null && stickerButton != null) {
                        suggestionDrawableCache["suggestionMenuButton"] = menuButton
                        suggestionDrawableCache["suggestionMenuTheme"] = menuTheme
                        suggestionDrawableCache["suggestionVoiceButton"] = voiceButton
                        suggestionDrawableCache["suggestionStickerButton"] =
                            stickerButton
                        // The main-menu-back name reuses the menu-button drawable, so both names
                        // return the same Drawable instance.
                        suggestionDrawableCache["suggestionMainMenuBack"] =
                            menuButton
                        answer = true
                    }
                }
                // When any of the four loads fails, nothing is cached. Each later call retries all
                // four loads and returns null, with no fallback to the current config.
                return if (answer) suggestionDrawableCache[resName] else null
            }
            "suggestionMenuHide" -> {
                // Loaded fresh on every call, with no cache and no config fallback.
                resourceName = ThemeKeys.getValue(resName)
                return loadDrawable2(resourceName)
            }
            else -> {
                // ThemeKeys maps the public name to the theme's file name. When that load returns
                // null, the current config is asked using the original public name.
                loadDrawable2(ThemeKeys.getValue(resName)).let {
                    return it ?: getConfig().findDrawable(resName)
                }
            }
        }
    }

    override fun findDrawableById(resId: Int): Drawable? {
        // Id 6 is loaded from the theme's sym_keyboard_search drawable rather than from
        // iconDrawables.
        var drawable = if (resId == 6) {
            loadDrawable2("sym_keyboard_search")
        } else if (resId < 0 || resId >= this.iconDrawables.size) {
            null
        } else {
            this.iconDrawables[resId]
        }

        // A null from any branch, including id 6, falls back to the current config's drawable for
        // the same id.
        if (drawable == null) {
            drawable = getConfig().findDrawableById(resId)
        }
        return drawable
    }

    /**
     * Maps the keyboardBackgroundVideo key to an mp4 file under res/raw. For example, the value
     * "bg" gives themePath + "/res/raw/bg.mp4", and the result is null when that file does not
     * exist.
     */
    val backgroundVideoFile: Uri?
        get() {
            val imgName = ThemeKeys.getValue("keyboardBackgroundVideo")
            val file = File(themePath + "/res/raw/" + imgName + ".mp4")
            return if (file.exists()) {
                Uri.fromFile(file)
            } else {
                null
            }
        }

    /**
     * The second argument is returned unchanged as the fallback value whenever resources, the
     * mapped name or themeKey are missing. Otherwise the color comes from the theme's
     * colorDecoder.
     */
    fun getColorOrDefault(resName: String?, resId: Int): Int {
        val resourceName = ThemeKeys.getValue(resName)
        return if (resourceSet == null || resourceName == null || TextUtils.isEmpty(themeKey)) {
            resId
        } else {
            resourceSet!!.colorDecoder.getColor(resourceName)
        }
    }

    /**
     * Delegates to themeConfig and passes this theme, so the config can load assets through this
     * instance.
     */
    override fun getDrawable2(name: String?): Drawable? {
        return themeConfig.loadDrawable(name, this)
    }

    /**
     * For names known to ThemeKeys, the resolved color is returned in place of a resource id.
     */
    override fun getResourceIdOrDefault(resName: String, resId: Int): Int {
        return if (!ThemeKeys.hasKey(resName)) {
            getConfig().getResourceIdOrDefault(resName, resId)
        } else {
            val resolvedColorOrDefault = getColorOrDefault(resName, resId)
            // The theme color is computed for every known name but only used by the else branch.
            // gestureTrailColor always comes from the current config with 0 as its default,
            // ignoring both the theme and resId.
            when (resName) {
                "emojiBaseContainerColor" -> {
                    // emojiBaseContainerColor defaults to the default color of the
                    // emojiTabLabelColor state list. That list comes from this theme first, then
                    // from the current config, and one of them must supply it for the !! below to
                    // pass.
                    var resolveColorStateList = resolveColorStateList("emojiTabLabelColor")
                    if (resolveColorStateList == null) {
                        resolveColorStateList = getConfig().findColorStateList("emojiTabLabelColor")
                    }
                    getColorOrDefault(resName, resolveColorStateList!!.defaultColor)
                }
                "gestureTrailColor" -> getConfig().getResourceIdOrDefault(resName, 0)
                else -> resolvedColorOrDefault
            }
        }
    }

    /**
     * Keys without a metrics entry, or a config without metrics, are drawn fully opaque at 255.
     */
    override fun getKeyAlpha(keyData: KeyData?): Int {
        return themeConfig.keyMetrics?.get(keyData)?.alpha ?: 255
    }

    /**
     * Resolves the background name through the key map and the "Background" appearance. The name
     * ends with "_normal" only when the endsWith check holds, so lastIndexOf strips exactly that
     * suffix. A pressed key maps "key_bg_normal" to "key_bg_pressed" and "key_bg" to
     * "key_bg_pressed".
     */
    override fun getKeyBackground(keyItem: KeyItem?, backendDrawable: Drawable?): Drawable? {
        val drawableName: String
        var answer: Drawable? = backendDrawable
        val keyName = themeConfig.getKeyMap(keyItem)
        if (keyName != null) {
            val keyAssets = themeConfig.findAppearance(keyName, themeConfig.getKeyName(keyItem), "Background")
            val background = keyAssets?.background
            if (background != null && "do_not_follow_default" != background) {
                answer = if ("none" == background) {
                    null
                } else {
                    drawableName =
                        if (keyItem!!.pressed) {
                            background.let {
                                if (background.endsWith("_normal")) {
                                    it.substring(0,
                                        background.lastIndexOf("_normal"))
                                } else {
                                    it
                                }
                            } + "_" + "pressed"
                        } else {
                            background
                        }
                    when {
                        // The cache is keyed by the derived name, so pressed and normal variants
                        // are stored separately. A failed load is not cached: it is retried on the
                        // next call and meanwhile leaves backendDrawable as the result.
                        themeConfig.drawableCache.containsKey(drawableName) -> {
                            themeConfig.drawableCache[drawableName] as Drawable?
                        }
                        else -> loadDrawable2(drawableName)?.also {
                            themeConfig.drawableCache[drawableName] = it
                        } ?: answer
                    }
                }
            }
        }
        return answer
    }

    /**
     * Same resolution as getKeyBackground, but for KeyData. A key that themeConfig marks as
     * ignored always keeps backendDrawable.
     */
    override fun getKeyBackgroundFor(keyData: KeyData, backendDrawable: Drawable?): Drawable? {
        val drawableName: String
        var answer: Drawable? = backendDrawable
        if (!themeConfig.isIgnored(keyData)) {
            val keyName = themeConfig.getKeyMap(keyData)
            if (keyName != null) {
                val keyAssets = themeConfig.findAppearance(keyName, themeConfig.getKeyName(keyData), "Background")
                val background = keyAssets?.background
                if (background != null && "do_not_follow_default" != background) {
                    answer = if ("none" == background) {
                        null
                    } else {
                        drawableName =
                            if (keyData.pressed) {
                                background.let {
                                    if (background.endsWith("_normal")) {
                                        it.substring(0,
                                            background.lastIndexOf("_normal"))
                                    } else {
                                        it
                                    }
                                } + "_" + "pressed"
                            } else {
                                background
                            }
                        when {
                            themeConfig.drawableCache.containsKey(drawableName) -> {
                                themeConfig.drawableCache[drawableName] as Drawable?
                            }
                            else -> loadDrawable2(drawableName)?.also {
                                themeConfig.drawableCache[drawableName] = it
                            } ?: answer
                        }
                    }
                }
            }
        }
        return answer
    }

    /**
     * Steps run in order: special keys get no icon, then a per-letter image is tried, then the
     * key's "Label" appearance. The name found is loaded in its pressed variant first when the key
     * is pressed.
     */
    override fun getKeyIcon(keyItem: KeyItem): Drawable? {
        var keyIcon: String? = null
        var iconDrawable: Drawable? = null
        return if (BaseTheme.isSpecialKey(keyItem.code)) {
            null
        } else {
            var letterName: String? = null
            // Letter images apply only when the config enables them and the label is exactly one
            // character.
            val letter =
                if (themeConfig.letterImagesEnabled) keyItem.getLabel() else null

            if (!TextUtils.isEmpty(letter) && letter!!.length == 1) {
                // An empty imageLanguages list allows every locale. Otherwise, a current locale
                // outside the list returns null at once, which also skips the appearance lookup. A
                // null locale does not stop the lookup.
                if (!themeConfig.imageLanguages.isEmpty()) {
                    val curLocale: Locale? = LocaleHolder.instance.getLocale()
                    if (curLocale != null && !themeConfig.imageLanguages.contains(curLocale.language)) {
                        return iconDrawable
                    }
                }
                val str = "letter_img_"
                // "ñ" is mapped to the name "n_with_tilde" instead of the raw character. For
                // example, label "A" gives "letter_img_a" and "Ñ" gives "letter_img_n_with_tilde".
                letterName = if (letter.lowercase(Locale.getDefault())[0] == '\u00f1') {
                    "n_with_tilde"
                } else {
                    letter.lowercase(Locale.getDefault())
                }
                keyIcon = str + letterName
            }

            if (TextUtils.isEmpty(keyIcon)) {
                val keyName = themeConfig.getKeyMap(keyItem)
                if (keyName != null) {
                    // A key with code -3 whose label is neither "?123" nor "ABC" uses the "func"
                    // appearance. A key named "mark" gets no appearance label at all.
                    val keyAssets =
                        if (keyItem.code == -3 && "?123" != keyItem.getLabel() && "ABC" != keyItem.getLabel()) {
                            "func"
                        } else {
                            themeConfig.getKeyName(keyItem)
                        }.takeIf { "mark" != it }
                            ?.let { themeConfig.findAppearance(keyName, it, "Label") }
                    if (keyAssets != null && keyAssets.label != null && "do_not_follow_default" != keyAssets.label) {
                        keyIcon = keyAssets.label
                    }
                }
            }

            if (!TextUtils.isEmpty(keyIcon)) {
                // A pressed key tries "<base>_pressed" first and falls back to the plain name. For
                // example, "sym_delete_normal" tries "sym_delete_pressed", then
                // "sym_delete_normal".
                if (keyItem.pressed) {
                    val baseName = if (keyIcon!!.endsWith("_normal")) {
                        keyIcon!!.substring(0, keyIcon!!.lastIndexOf("_normal"))
                    } else {
                        keyIcon
                    }
                    iconDrawable = loadDrawable2(baseName + "_pressed")
                    if (iconDrawable != null) {
                        return iconDrawable
                    }
                }
                if (keyIcon != null) {
                    iconDrawable = loadDrawable2(keyIcon!!)
                }
            }
            return iconDrawable
        }
    }

    /**
     * Same resolution as getKeyIcon, but for KeyData. Keys that themeConfig marks as ignored
     * return null, like special keys.
     */
    override fun getKeyIconFor(keyData: KeyData): Drawable? {
        var keyIcon: String? = null
        var iconDrawable: Drawable? = null
        return if (themeConfig.isIgnored(keyData) || BaseTheme.isSpecialKey(keyData.code)) {
            null
        } else {
            var letterName: String? = null
            val letter =
                if (themeConfig.letterImagesEnabled) keyData.label else null

            if (!TextUtils.isEmpty(letter) && letter!!.length == 1) {
                if (!themeConfig.imageLanguages.isEmpty()) {
                    val curLocale: Locale? = LocaleHolder.instance.getLocale()
                    if (curLocale != null && !themeConfig.imageLanguages.contains(curLocale.language)) {
                        return iconDrawable
                    }
                }
                val str = "letter_img_"
                letterName = if (letter.lowercase(Locale.getDefault())[0] == '\u00f1') {
                    "n_with_tilde"
                } else {
                    letter.lowercase(Locale.getDefault())
                }
                keyIcon = str + letterName
            }

            if (TextUtils.isEmpty(keyIcon)) {
                val keyName = themeConfig.getKeyMap(keyData)
                if (keyName != null) {
                    val keyAssets =
                        if (keyData.code == -3 && "?123" != keyData.label && "ABC" != keyData.label) {
                            "func"
                        } else {
                            themeConfig.getKeyName(keyData)
                        }.takeIf { "mark" != it }
                            ?.let { themeConfig.findAppearance(keyName, it, "Label") }
                    if (keyAssets != null && keyAssets.label != null && "do_not_follow_default" != keyAssets.label) {
                        keyIcon = keyAssets.label
                    }
                }
            }

            if (!TextUtils.isEmpty(keyIcon)) {
                if (keyData.pressed) {
                    val baseName = if (keyIcon!!.endsWith("_normal")) {
                        keyIcon!!.substring(0, keyIcon!!.lastIndexOf("_normal"))
                    } else {
                        keyIcon
                    }
                    iconDrawable = loadDrawable2(baseName + "_pressed")
                    if (iconDrawable != null) {
                        return iconDrawable
                    }
                }
                if (keyIcon != null) {
                    iconDrawable = loadDrawable2(keyIcon!!)
                }
            }
            return iconDrawable
        }
    }

    /**
     * When the config has no metrics or no entry for the key, these accessors return 0.5 for
     * offsets, 0 for padding and shadow, and 1 for scale.
     */
    override fun getKeyOffsetX(key: KeyData?): Float {
        return themeConfig.keyMetrics?.get(key)?.offsetX ?: 0.5f
    }

    override fun getKeyOffsetY(key: KeyData?): Float {
        return themeConfig.keyMetrics?.get(key)?.offsetY ?: 0.5f
    }

    override fun getKeyPaddingX(key: KeyData?): Float {
        return themeConfig.keyMetrics?.get(key)?.paddingX ?: 0.0f
    }

    override fun getKeyPaddingY(key: KeyData?): Float {
        return themeConfig.keyMetrics?.get(key)?.paddingY ?: 0.0f
    }

    override fun getKeyScaleX(key: KeyData?): Float {
        return themeConfig.keyMetrics?.get(key)?.scaleX ?: 1.0f
    }

    override fun getKeyScaleY(key: KeyData?): Float {
        return themeConfig.keyMetrics?.get(key)?.scaleY ?: 1.0f
    }

    override fun getKeyShadowX(key: KeyData?): Float {
        return themeConfig.keyMetrics?.get(key)?.shadowX ?: 0.0f
    }

    /**
     * Returns null when the config has no key map.
     */
    override fun getKeys(): Set<KeyData>? {
        val dataList = themeConfig.keyMap
        return dataList?.keys
    }

    /**
     * Returns a new empty list rather than null when there is no popup config.
     */
    override fun getItems(): List<ThemeConfig.PopupKey> {
        val layout = themeConfig.popupConfig
        return if (layout == null) ArrayList() else layout.popupKeys
    }

    /**
     * The image is built only when a key preview is enabled and the config names a parallax id
     * with layers. If any layer or mask bitmap fails to load, the whole result is null, never a
     * partial image.
     */
    override fun getParallaxImage(): ParallaxImage? {
        if (!hasKeyPreview()) {
            return null
        }
        var image: ParallaxImage? = null
        val parallax = themeConfig.parallaxConfig
        val name = parallax?.id
        val layers = parallax?.layers
        if (!TextUtils.isEmpty(name) && layers != null) {
            val layerList = ArrayList<Layer>()
            for (layer in layers) {
                val bitmap = loadBitmap(layer.bitmapName, true) ?: return null
                val power = layer.power
                val mask = layer.mask
                // A layer without a mask is added with a null mask, and its bitmap is the only one
                // loaded for it.
                if (mask == null) {
                    layerList.add(Layer(layer.name, bitmap, Power(power.x, power.y), null))
                    continue
                }
                val maskBitmap = loadBitmap(mask.bitmapName, true) ?: return null
                val maskPower = mask.power
                layerList.add(
                    Layer(
                        layer.name, bitmap, Power(power.x, power.y),
                        Mask(maskBitmap, Power(maskPower.x, maskPower.y))
                    )
                )
            }
            // The image resolution comes from the first layer's bitmap, so at least one layer is
            // expected. An empty list gives null.
            if (layerList.isEmpty()) {
                return null
            }
            val firstBitmap = layerList[0].bitmap
            image = ParallaxImage(Resolution(firstBitmap.width, firstBitmap.height), name!!, layerList)
        }
        return image
    }

    /**
     * Returns -1 for a "none" sound and the id stored in themeConfig.soundIds for a known name. It
     * returns 0 for an ignored key, a null pool, an unmapped key, "do_not_follow_default" or a
     * name missing from soundIds. The pool is only checked for null here; ids come only from
     * soundIds.
     */
    override fun getSoundId(key: KeyData?, soundPool: SoundPool?): Int {
        if (!themeConfig.isIgnored(key)) {
            val keyName = themeConfig.getKeyMap(key)
            if (soundPool != null && keyName != null) {
                val keyAssets = themeConfig.findAppearance(keyName, themeConfig.getKeyName(key), "Sound")
                if (keyAssets != null && keyAssets.sound != null && "do_not_follow_default" != keyAssets.sound) {
                    if ("none" == keyAssets.sound) {
                        return -1
                    }
                    if (themeConfig.soundIds.containsKey(keyAssets.sound)) {
                        return themeConfig.soundIds[keyAssets.sound] as Int
                    }
                }
            }
        }
        return 0
    }

    /**
     * When ThemeKeys has the video key, the result comes only from the theme's file and may be
     * null, with no config fallback.
     */
    override fun getUri(): Uri? {
        return if (ThemeKeys.hasKey("keyboardBackgroundVideo")) {
            backgroundVideoFile
        } else {
            getConfig().getUri()
        }
    }

    /**
     * Uses 0 as the default, so a name missing from both the theme and the config gives 0.
     */
    override fun getResourceId(name: String): Int {
        return getResourceIdOrDefault(name, 0)
    }

    override fun getType(): Int {
        return 5
    }

    /**
     * Loads the theme's keyboard_preview image, which is null while resources are unavailable.
     */
    override fun createDrawable(): Drawable? {
        return loadDrawable2("keyboard_preview")
    }

    /**
     * This flag and the flags below are false when the config has no flagConfig.
     */
    override fun hasAnimatedIcon(): Boolean {
        val cfg = themeConfig.flagConfig
        return cfg != null && cfg.animatedIcon
    }

    override fun hasHapticFeedback(): Boolean {
        val cfg = themeConfig.flagConfig
        return cfg != null && cfg.haptic
    }

    /**
     * The key-effect flag is theme-wide, but it is always false for keys the config marks as
     * ignored.
     */
    override fun hasKeyEffect(key: KeyData?): Boolean {
        return !themeConfig.isIgnored(key) && themeConfig.keyEffect
    }

    override fun hasKeyPreview(): Boolean {
        return themeConfig.hasKeyPreview()
    }

    override fun hasLongPress(): Boolean {
        val cfg = themeConfig.flagConfig
        return cfg != null && cfg.longPress
    }

    override fun hasPopup(): Boolean {
        val cfg = themeConfig.flagConfig
        return cfg != null && cfg.popup
    }

    /**
     * Reads toggleConfig rather than flagConfig, so it can differ from the flags above.
     */
    override fun hasSoundEffects(): Boolean {
        val cfg = themeConfig.toggleConfig
        return cfg != null && cfg.soundEffects
    }

    override fun getId(): String {
        return themeKey
    }

    /**
     * Looked up on every call, so fallbacks follow whichever config ThemeManager reports as
     * current at that moment.
     */
    override fun getConfig(): InnerTheme = ThemeManager.Holder.instance.getCurrentConfig()

    /**
     * Returns an empty string when themeName is empty.
     */
    override fun getDisplayName(): String {
        return if (TextUtils.isEmpty(themeName)) "" else themeName
    }

    override fun getVersion(): Int {
        if (resourceSet != null) {
            TextUtils.isEmpty(themeKey)
        }
        return 1
    }

    override fun isAnimated(): Boolean {
        return themeConfig.animated
    }

    override fun isCustomizable(): Boolean {
        return themeConfig.isCustomizable()
    }

    /**
     * Returns false when there is no popup config.
     */
    override fun isLargeKeyboard(): Boolean {
        val lkLayout = themeConfig.popupConfig
        return lkLayout?.largeKeyboard ?: false
    }

    override fun isSplitLayout(): Boolean {
        val lkLayout = themeConfig.popupConfig
        return lkLayout?.splitLayout ?: false
    }

    /**
     * True exactly when the popup config exists and holds at least one popup key.
     */
    override fun isTransparent(): Boolean {
        val lkLayout = themeConfig.popupConfig
        return (lkLayout?.popupKeys?.size ?: 0) > 0
    }

    /**
     * Requires a non-empty path and key, a directory at themePath, and a res/colors.xml file
     * inside it. For example, "/t" requires "/t/res/colors.xml".
     */
    fun isThemeValid(): Boolean {
        return !TextUtils.isEmpty(themePath) && !TextUtils.isEmpty(themeKey) &&
            FileChecks.isValidDirectory(File(themePath)) &&
            FileChecks.isValidFile(File(themePath + File.separator + "res/colors.xml"))
    }

    /**
     * Uses the same gate as loadDrawable2: it returns null while resourceSet is null, the path is
     * null or themeKey is empty.
     */
    fun loadBitmap(filePath: String?, compressImage: Boolean): Bitmap? {
        return if (resourceSet == null || filePath == null || TextUtils.isEmpty(
                themeKey
            )
        ) {
            null
        } else resourceSet!!.bitmapDecoder.loadBitmap(filePath, compressImage)

    }

    /**
     * Every theme drawable lookup in this class passes through this gate.
     */
    fun loadDrawable2(filePath: String?): Drawable? {
        if (resourceSet == null || filePath == null || TextUtils.isEmpty(themeKey)) {
            return null
        }
        return resourceSet!!.drawableLoader.loadDrawable(filePath)
    }

    /**
     * Public entry point that applies the same resource gate as loadDrawable2.
     */
    override fun loadDrawable(fileIdentifier: String): Drawable? {
        return loadDrawable2(fileIdentifier)
    }

    /**
     * Acts on the current config, not on this theme's own caches or resources.
     */
    override fun release() {
        getConfig().release()
    }

    /**
     * Resets the current config and leaves this theme's caches untouched.
     */
    fun refresh() {
        getConfig().reset()
    }

    /**
     * Clears only the cached sound ids. The preview background, suggestion cache and key drawable
     * cache are kept.
     */
    override fun reset() {
        themeConfig.soundIds.clear()
    }

    /**
     * State lists are cached per mapped key in the factory's stateListCache. Only three keys can
     * be built: more_keyboard_key_text_color uses its own normal and pressed colors, while
     * key_text_color and emoji_tab_label_color share key_text_color_normal and
     * key_text_color_pressed.
     */
    fun resolveColorStateList(resName: String?): ColorStateList? {
        var stateList: ColorStateList? = null
        val stateListKey = ThemeKeys.getValue(resName)
        if (resourceSet == null || stateListKey == null || TextUtils.isEmpty(themeKey)) {
            return null
        }
        val colorStateListFactory = resourceSet!!.colorStateListFactory
        val colorStateListCache =
            colorStateListFactory.stateListCache[stateListKey] ?: run {
                when (stateListKey) {
                    "more_keyboard_key_text_color" -> stateList =
                        (colorStateListFactory.createColorStateList("more_keyboard_key_text_color_normal",
                            "more_keyboard_key_text_color_pressed"))
                    "key_text_color", "emoji_tab_label_color" -> stateList =
                        (colorStateListFactory.createColorStateList("key_text_color_normal",
                            "key_text_color_pressed"))
                }
                // A null result is not cached, so keys that cannot be built are checked again on
                // every call.
                stateList?.let {
                    colorStateListFactory.stateListCache[stateListKey] = it
                }
                stateList
            }
        return colorStateListCache
    }

    /**
     * sym_keyboard_space appears at both index 4 and index 10 of SYMBOL_ICON_NAMES, so a search by
     * name finds index 4 first.
     */
    companion object {
        @JvmField
        val SYMBOL_ICON_NAMES = arrayOf(
            "undefined",
            "sym_keyboard_shift",
            "sym_keyboard_delete",
            "sym_keyboard_settings",
            "sym_keyboard_space",
            "sym_keyboard_return",
            "sym_keyboard_search_keyboard",
            "sym_keyboard_tab",
            "sym_keyboard_mic",
            "sym_keyboard_label_mic",
            "sym_keyboard_space",
            "sym_keyboard_shift_locked",
            "sym_keyboard_voice_off",
            "sym_keyboard_feedback_tab",
            "sym_keyboard_language_switch",
            "sym_keyboard_zwnj",
            "sym_keyboard_zwj",
            "sym_keyboard_smiley",
            "sym_keyboard_arrow_key_up",
            "sym_keyboard_arrow_key_down",
            "sym_keyboard_arrow_key_left",
            "sym_keyboard_arrow_key_right",
            "sym_keyboard_voice_key",
            "sym_keyboard_shift_key_shifted_locked",
            "sym_keyboard_number_grid"
        )
        @JvmField
        val KEY_ICON_NAMES = arrayOf(
            "sym_keyboard_delete_normal",
            "keyboard_background",
            "sym_keyboard_return_normal"
        )
    }
}
