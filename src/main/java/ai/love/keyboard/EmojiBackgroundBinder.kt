/*
 * Gives the bound view's root a blurred copy of the theme's keyboard background, or a flat theme
 * color when that fails. A bitmap background is shrunk, blurred by Glide and passed to
 * BackgroundTarget, which stores the result in lastBackground. Later binds under the same theme
 * reuse that stored drawable and skip the Glide load.
 */
package ai.love.keyboard

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import jp.wasabeef.glide.transformations.BlurTransformation
import com.bumptech.glide.Glide
import app.ui.binding.SolreRaViewBinding
import app.theme2.BaseTheme
import app.theme2.ThemeManager
import viewholder.BindingHolder

class EmojiBackgroundBinder(private val binding: SolreRaViewBinding) : BindingHolder() {

    companion object {
        /**
         * Shared by every binder and written by BackgroundTarget; pairing it with the theme makes
         * a theme change start a new blur.
         */
        @JvmField
        var lastBackground: Pair<BaseTheme, Drawable>? = null
    }

    override fun bindData(data: Any?) {
        val themeManager = ThemeManager.getInstance()
        val themeColor = themeManager.getColor("emojiBottomgBgColor", Color.BLACK)
        val rootView = binding.root
        themeManager.getDrawable("keyboardBackground").let { backgroundDrawable ->
            if (backgroundDrawable is BitmapDrawable) {
                try {
                    val currentTheme = themeManager.currentTheme
                    // Reuse needs an equal theme and a stored drawable; any other case falls
                    // through to a new load.
                    if (lastBackground?.first == currentTheme && lastBackground?.second != null) {
                        rootView.background = lastBackground?.second
                        return@let
                    }
                    val mutableDrawable = backgroundDrawable.mutate()
                    // The bitmap is only 150 by 50 pixels, so the blur works on a small image, and
                    // the view scales the result to its own bounds.
                    val bgBitmap = mutableDrawable.toBitmap(150, 50)
                    Glide.with(rootView)
                        .load(bgBitmap)
                        .transform(BlurTransformation(25, 4))
                        .into(BackgroundTarget(rootView, currentTheme))
                } catch (e: Exception) {
                    // A failure while converting or starting the load leaves the flat theme color.
                    rootView.setBackgroundColor(themeColor)
                }
            } else {
                // A background that is not a bitmap, including a null one, also gets the flat
                // color.
                rootView.setBackgroundColor(themeColor)
            }
        }
        // The bar's entry opens the AI reply panel behind the keyboard.
        binding.enterView.setOnClickListener(RizzEnterClick.ENTER_CLICK)
    }

    override fun recycle() {
    }
}
