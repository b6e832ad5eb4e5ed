/*
 * Finds a preview background drawable for a theme id and works out the colors the tryout page uses
 * around it. loadThemeBackground tries a chain of sources in turn. It uses bundled app drawables
 * when the id equals the package name. Otherwise it tries theme resources, pack themes, custom
 * attributes, built-in themes and the current theme, and then the bundled drawables. The
 * StyleThemeResult it builds chooses between a posted blur task and a Glide load, and between a
 * fixed status color and one taken by parseVibrantColorForTheme, which runs Palette on the Default
 * dispatcher.
 */
package app.tryout.ui

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.palette.graphics.Palette
import androidx.palette.graphics.Target
import appcontext.AppContextHolder
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import effects.BackgroundTransformation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tasks.BlurBackgroundTask
import app.theme2.ThemeManager
import keyboard.theme.render.KeyboardThemeResources
import theme.CustomThemeAttributes
import app.keyboard.theme.KeyboardThemeResources as PackTheme

/**
 * Turns a missing resource into null instead of an exception, so callers can chain fallbacks with
 * the elvis operator.
 */
fun Context.loadDrawableOrNull(id: Int): Drawable? {
    return try {
        ContextCompat.getDrawable(this, id)
    } catch (e: Resources.NotFoundException) {
        e.printStackTrace()
        null
    }
}

/**
 * The mask color is the default secondary color for every branch except the built-in theme branch.
 */
@ColorInt
fun Context.getTryoutMaskColor(): Int =
    ContextCompat.getColor(this, R.color.tryout_mask)

// Shows the theme's preview background in this view and resolves the colors used by the tryout page.
suspend fun AppCompatImageView.loadThemeBackground(theId: String?): StyleThemeResult {
    val context = this.context
    // A null or empty id falls back to the id of the currently applied theme.
    val realTheId = if (theId.isNullOrEmpty()) {
        ThemeManager.Holder.INSTANCE.getTheme(context).id
    } else theId
    // Only the built-in theme branch below replaces this default.
    var secondaryColor = context.getTryoutMaskColor()

    val styleThemeResult: StyleThemeResult
    var isLightStatus: Boolean = false
    // This compares the raw theId, not realTheId, so a null or empty id always goes to the else
    // branch.
    if (TextUtils.equals(theId, context.packageName)) {
        var bgDrawable: Drawable? =
            context.loadDrawableOrNull(R.drawable.wallpaper)
                ?: context.loadDrawableOrNull(R.drawable.keyboard_preview_screenshot)
        // The wallpaper and screenshot drawables leave the flag false. Falling through to
        // keyboard_preview or keyboard_background sets it true, and the flag is stored as
        // isDarkTheme, which later selects the blur task.
        if (bgDrawable == null) {
            bgDrawable = context.loadDrawableOrNull(R.drawable.keyboard_preview)
            isLightStatus = true
        }
        if (bgDrawable == null) {
            bgDrawable = context.loadDrawableOrNull(R.drawable.keyboard_background)
            isLightStatus = true
        }
        styleThemeResult = StyleThemeResult(bgDrawable)
        styleThemeResult.secondaryColor = context.getTryoutMaskColor()
        styleThemeResult.isDarkTheme = isLightStatus
        styleThemeResult.isLightStatus = true
    } else {
        val themeManager = ThemeManager.Holder.INSTANCE
        // A pair with a null drawable means "not found yet", which lets each following source run
        // in turn.
        val defaultValue = false to null
        // first: whether the drawable is applied through the posted task, second: the drawable
        var bgPair: Pair<Boolean, Drawable?> =
            (themeManager.findTheme(realTheId) as? KeyboardThemeResources)?.let {
                // Names are tried in a fixed order, and the first hit wins. Only
                // keyboard_background marks the pair true, so only that image is sent to the blur
                // task.
                it.resources.findDrawable("wallpaper")?.let { false to it }
                    ?: it.resources.findDrawable("keyboard_preview_screenshot")
                        ?.let { false to it }
                    ?: it.resources.findDrawable("keyboard_screenshot_preview")
                        ?.let { false to it }
                    ?: it.resources.findDrawable("keyboard_background")
                        ?.let { true to it }
            } ?: defaultValue
        if (bgPair.second == null) {
            // This is the same name order and the same blur marking, looked up through the pack
            // theme's loadDrawable2.
            bgPair = (themeManager.findTheme(realTheId) as? PackTheme)?.let {
                it.loadDrawable2("wallpaper")
                    ?.let { false to it }
                    ?: it.loadDrawable2("keyboard_preview_screenshot")
                        ?.let { false to it }
                    ?: it.loadDrawable2("keyboard_screenshot_preview")
                        ?.let { false to it }
                    ?: it.loadDrawable2("keyboard_background")
                        ?.let { true to it }
            } ?: defaultValue
        }
        if (bgPair.second == null) {
            // Custom themes offer only keyboardBackground, and it is always marked for blur.
            bgPair = (themeManager.findTheme(realTheId) as? CustomThemeAttributes)?.findDrawable("keyboardBackground")?.let {
                true to it
            } ?: defaultValue
        }
        var primaryColor = -1
        var parseStatusColor = true
        // Built-in themes are checked only when no earlier source gave a drawable.
        val buildInTheme = if (bgPair.second == null) themeManager.innerThemes.firstOrNull { it.id == realTheId } else null
        if (buildInTheme != null) {
            // TestPos and Wind have their own tryout drawables and action colors. Any other
            // built-in id uses its keyboardBackground with the generic action bar color.
            val buildInDrawable = when (buildInTheme.id) {
                "TestPos" -> AppCompatResources.getDrawable(context, R.drawable.bg_keyboard_testpos_tryout)
                "Wind" -> AppCompatResources.getDrawable(context, R.drawable.bg_keyboard_wind_tryout)
                else -> buildInTheme.findDrawable("keyboardBackground")
            }
            primaryColor = when (buildInTheme.id) {
                "TestPos" -> ContextCompat.getColor(context, R.color.bg_inner_theme_testpos_action)
                "Wind" -> ContextCompat.getColor(context, R.color.bg_inner_theme_wind_action)
                else -> ContextCompat.getColor(context, R.color.tryout_action_bar_color)
            }
            secondaryColor = ContextCompat.getColor(context, R.color.transparent_10)
            // Any built-in drawable found is marked for blur. Turning off palette parsing makes
            // primaryColor the status color.
            bgPair = (buildInDrawable != null) to buildInDrawable
            parseStatusColor = false
        }
        if (bgPair.second == null) {
            // This uses the currently applied theme's background, whatever realTheId was asked
            // for.
            val previewDrawable = themeManager.getTheme(context).findDrawable("keyboardBackground")
            bgPair = (previewDrawable != null) to previewDrawable
        }
        var bgDrawable: Drawable? = bgPair.second
        // This is the last resort, using the same bundled fallback order and flags as the
        // package-name branch.
        if (bgDrawable == null) {
            bgDrawable = context.loadDrawableOrNull(R.drawable.wallpaper)
                ?: context.loadDrawableOrNull(R.drawable.keyboard_preview_screenshot)
            if (bgDrawable == null) {
                bgDrawable = context.loadDrawableOrNull(R.drawable.keyboard_preview)
                isLightStatus = true
            }
            if (bgDrawable == null) {
                bgDrawable = context.loadDrawableOrNull(R.drawable.keyboard_background)
                isLightStatus = true
            }
            styleThemeResult = StyleThemeResult(bgDrawable)
            styleThemeResult.secondaryColor = context.getTryoutMaskColor()
            styleThemeResult.isDarkTheme = isLightStatus
            styleThemeResult.isLightStatus = true
        } else {
            // primaryColor stays -1 unless the built-in branch ran. In that case parseStatusColor
            // is still true, so -1 never becomes the status color.
            styleThemeResult = StyleThemeResult(bgDrawable)
            styleThemeResult.primaryColor = primaryColor
            styleThemeResult.secondaryColor = secondaryColor
            styleThemeResult.isDarkTheme = bgPair.first
            styleThemeResult.isLightStatus = parseStatusColor
        }
    }
    // The blur task is queued on this view through post. The other path loads the background
    // through Glide with BackgroundTransformation into this view.
    if (styleThemeResult.isDarkTheme) {
        post(BlurBackgroundTask(this, styleThemeResult, 4))
    } else {
        Glide.with(this)
            .load(styleThemeResult.background)
            .transform(BackgroundTransformation())
            .into(this)
    }

    var statusBarColor: Int
    // Built-in themes use their fixed action color. Everything else takes a palette color from the
    // background, with tryout_action_bar_color as the fallback.
    if (!styleThemeResult.isLightStatus) {
        statusBarColor = styleThemeResult.primaryColor
    } else {
        statusBarColor = parseVibrantColorForTheme(
            context,
            R.color.tryout_action_bar_color,
            styleThemeResult.background
        )
    }
    // A fresh result is returned that carries only the background, the chosen status color as
    // primaryColor, and the secondary color. The working result's flags are not copied.
    return StyleThemeResult(styleThemeResult.background).apply {
        primaryColor = statusBarColor
        secondaryColor = styleThemeResult.secondaryColor
    }
}

/**
 * A null drawable returns the default color directly. Otherwise the palette is read with the same
 * default, using the application context from AppContextHolder.
 */
suspend fun Drawable?.loadRalveTraZalleRioBackground(): Int {
    val context = AppContextHolder.getInstance().getContext()
    val resources = context.resources
    if (this == null) {
        return ResourcesCompat.getColor(resources, R.color.ralvetra_zallerio_bg_default, null)
    }
    return parseVibrantColorForTheme(context, R.color.ralvetra_zallerio_bg_default, this)
}

// Picks the first palette swatch found in the drawable, falling back to the given color resource.
private suspend fun parseVibrantColorForTheme(
    context: Context,
    defaultColorRes: Int,
    drawable: Drawable?
): Int = withContext(Dispatchers.Default) {
    // The default color is returned when the drawable is null, when conversion or Palette throws,
    // or when none of the targets has a swatch.
    var primaryColor = ContextCompat.getColor(context, defaultColorRes)
    try {
        val bitmap = drawable?.toBitmap() ?: return@withContext primaryColor
        var swatch: Palette.Swatch? = null
        try {
            val palette = Palette.from(bitmap).generate()
            // Targets are tried in order: VIBRANT, LIGHT_VIBRANT, DARK_VIBRANT, then MUTED.
            swatch = palette.getSwatchForTarget(Target.VIBRANT) ?: palette.getSwatchForTarget(Target.LIGHT_VIBRANT)
                ?: palette.getSwatchForTarget(Target.DARK_VIBRANT) ?: palette.getSwatchForTarget(Target.MUTED)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        if (swatch == null)
            return@withContext primaryColor
        primaryColor = swatch.rgb
    } catch (e: Throwable) {
        e.printStackTrace()
    }
    primaryColor
}
