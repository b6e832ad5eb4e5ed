/*
 * Turns theme resource names into drawables and caches each one found by name. A name is served
 * from app resources if it is transparent. It is composed into a state list when the theme holds a
 * matching XML file under res/drawable, or else decoded from an image through BitmapDecoder. The
 * builder methods call loadDrawable for their parts, so composed drawables and their pieces all
 * land in the same cache.
 */
package theme.res

import android.content.Context
import android.graphics.NinePatch
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.NinePatchDrawable
import android.graphics.drawable.StateListDrawable
import android.content.res.Resources
import android.util.ArrayMap
import androidx.appcompat.content.res.AppCompatResources
import com.ikeyboard.theme.pink.rgb.heart.R
import java.io.File
import sticker2.KeyData

class DrawableLoader(
    val context: Context,
    val filePath: String,
    val bitmapDecoder: BitmapDecoder
) {
    /**
     * Only non-null results are stored, so a name that fails to load is looked up again on every
     * call.
     */
    val drawableCache = ArrayMap<String, Drawable>(10)

    fun loadDrawable(name: String): Drawable? {
        val cached = drawableCache[name]
        if (cached != null) return cached

        var drawable: Drawable? = null
        try {
            if (name == "transparent") {
                drawable = AppCompatResources.getDrawable(context, R.drawable.transparent)
            } else {
                val xmlFile = File("$filePath/res/drawable/$name.xml")
                if (xmlFile.exists()) {
                    // Only the existence of the XML file is checked; its content is never read.
                    // Each known name maps to a fixed composition of other names, and any other
                    // name with an XML file gives null.
                    drawable = when (name) {
                        "btn_keyboard_key" -> buildButtonDrawable()
                        "sym_keyboard_delete" -> buildStateDrawable(
                            "sym_keyboard_delete_normal", "sym_keyboard_delete_pressed"
                        )
                        "sym_keyboard_return" -> buildStateDrawable(
                            "sym_keyboard_return_normal", "sym_keyboard_return_pressed"
                        )
                        "sym_keyboard_smiley" -> loadDrawable("sym_keyboard_smiley_normal")
                        "suggestion_menu_key_background" -> buildStateDrawable(
                            "transparent", "btn_keyboard_key_popup_selected"
                        )
                        "sym_suggestion_menu_hide" -> loadDrawable("sym_suggestion_menu_hide_normal")
                        "sym_keyboard_language_switch" -> loadDrawable("sym_keyboard_language_switch_normal")
                        "btn_keyboard_key_popup" -> buildStateDrawable(
                            "btn_keyboard_key_functional_normal", "btn_keyboard_key_functional_pressed"
                        )
                        "btn_keyboard_key_functional" -> buildStateDrawable(
                            "btn_keyboard_key_functional_normal", "btn_keyboard_key_functional_pressed"
                        )
                        else -> null
                    }
                } else {
                    // The bitmap is also cached inside BitmapDecoder under the same name.
                    val bitmap = bitmapDecoder.loadBitmap(name, true)
                    if (bitmap != null) {
                        val chunk = bitmap.ninePatchChunk
                        // A bitmap that carries a nine-patch chunk becomes a stretchable
                        // NinePatchDrawable with empty padding; otherwise it is wrapped as a plain
                        // BitmapDrawable.
                        drawable = if (NinePatch.isNinePatchChunk(chunk)) {
                            val padding = Rect()
                            NinePatchDrawable(Resources.getSystem(), bitmap, chunk, padding, null)
                        } else {
                            BitmapDrawable(Resources.getSystem(), bitmap)
                        }
                    }
                }
            }
        } catch (_: Exception) {}

        if (drawable != null) {
            drawableCache[name] = drawable
        }
        return drawable
    }

    /**
     * A missing normal image gives null. A missing pressed image falls back to the normal drawable
     * alone, so the key shows no pressed look. Pressed is added first because StateListDrawable
     * uses the first state set that matches.
     */
    fun buildStateDrawable(normalName: String, pressedName: String): Drawable? {
        val normal = loadDrawable(normalName) ?: return null
        val pressed = loadDrawable(pressedName) ?: return normal
        val stateList = StateListDrawable().apply {
            addState(KeyData.STATE_PRESSED, pressed)
            addState(KeyData.STATE_NORMAL, normal)
        }
        return stateList
    }

    /**
     * Combines the key backgrounds for functional, spacebar and toggle keys into one state list.
     * Each specific state is added before the generic pressed and normal entries so that it takes
     * precedence. Optional parts that fail to load are left out; only the plain normal image is
     * required.
     */
    fun buildButtonDrawable(): Drawable? {
        val btnNormal = loadDrawable("btn_keyboard_key_normal_normal") ?: return null
        val btnPressed = loadDrawable("btn_keyboard_key_normal_pressed") ?: return btnNormal

        val stateList = StateListDrawable().apply {
            val funcPressed = loadDrawable("btn_keyboard_key_functional_pressed")
            val funcNormal = loadDrawable("btn_keyboard_key_functional_normal")
            val spacePressed = loadDrawable("btn_keyboard_spacekey_normal_pressed")
            val spaceNormal = loadDrawable("btn_keyboard_spacekey_normal_normal")

            val stickerFuncPressed = loadDrawable("btn_keyboard_key_toggle_pressed_on")
            val stickerFuncNormal = loadDrawable("btn_keyboard_key_toggle_normal_on")

            if (funcPressed != null) addState(KeyData.STATE_FUNCTIONAL_PRESSED, funcPressed)
            if (funcNormal != null) addState(KeyData.STATE_FUNCTIONAL_NORMAL, funcNormal)
            if (spacePressed != null) addState(KeyData.STATE_SPACEBAR_PRESSED, spacePressed)
            if (spaceNormal != null) addState(KeyData.STATE_SPACEBAR_NORMAL, spaceNormal)
            if (stickerFuncPressed != null) addState(KeyData.STATE_TOGGLE_ON_PRESSED, stickerFuncPressed)
            // Toggle-off states reuse the functional key images rather than images of their own.
            if (funcPressed != null) addState(KeyData.STATE_TOGGLE_OFF_PRESSED, funcPressed)
            if (stickerFuncNormal != null) addState(KeyData.STATE_TOGGLE_ON_NORMAL, stickerFuncNormal)
            if (funcNormal != null) addState(KeyData.STATE_TOGGLE_OFF_NORMAL, funcNormal)
            val transparent = loadDrawable("transparent")
            if (transparent != null) addState(KeyData.STATE_EMPTY, transparent)
            addState(KeyData.STATE_PRESSED, btnPressed)
            addState(KeyData.STATE_NORMAL, btnNormal)
        }
        return stateList
    }
}
