/*
 * Runs one of several deferred UI actions, chosen by kind, against target, which is cast to the
 * type that kind expects. A kind paired with the wrong target type fails with a ClassCastException
 * when run. Kind 2 drives the keyboard preview popup: it shows a random letter key, then schedules
 * the controller's hide step.
 */
package app.task

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.diy.effect.EffectFragment
import colors.FontSelectFragment
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.plugin.keyboard.KeyPreviewController
import com.bralerix.plugin.keyboard.KeyboardLayout
import com.bralerix.ui.settings.AboutActivity
import com.vungle.ads.NativeAd
import com.vungle.ads.`NativeAd$adPlayCallback$1`

/**
 * Kinds 0, 1, 2, 3 and 5 have their own branches. Every other value, 4 included, goes to the last
 * branch, which expects a NativeAd.
 */
class DispatchRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as SsMediaSource).y()
            1 -> {
                val fragment = target as EffectFragment
                // Reapplies the remembered selection to the effect adapter.
                fragment.effectAdapter.selectByKey(fragment.lastSelectedItemId)
            }
            2 -> keyPopupHideTick(target as KeyPreviewController)
            // Resets the about screen's tap counter.
            3 -> (target as AboutActivity).tapCount = 0
            // As kind 1, for the DIY font list: the saved selection comes back once the list is laid out.
            5 -> {
                val fragment = target as FontSelectFragment
                fragment.fontAdapter.selectPosition(fragment.lastSelectPosition)
            }
            else -> `NativeAd$adPlayCallback$1`.a(target as NativeAd)
        }
    }

    private fun keyPopupHideTick(controller: KeyPreviewController) {
        // Show a random key in the popup, then hide
        if (controller.showing) {
            val kb: KeyboardLayout? = controller.keyboardLayout
            if (kb != null) {
                // a random lowercase letter code ('a' + 0..25)
                val randomCharCode = 97 + controller.random.nextInt(26)
                // With no matching key in the layout, the popup stays as it was, but the hide is
                // still posted below.
                val randomKey = kb.keys.find { it.code == randomCharCode }
                if (randomKey != null) {
                    // The key is marked pressed and the keyboard view redrawn, so the key shows
                    // its pressed state.
                    controller.selectedKey = randomKey
                    randomKey.pressed = true
                    controller.keyboardView.invalidate()
                    controller.popupText.text = randomKey.label
                    controller.popupText.visibility = View.VISIBLE
                    val isFlatKeyText = controller.keyboardConfig.mode == 2
                    val layoutParams = controller.popupText.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.width = randomKey.width
                    layoutParams.height = randomKey.height
                    // The width was just set to the key's width, so the centring offset is zero: a
                    // key at x=120 gives leftMargin 120.
                    layoutParams.leftMargin = (randomKey.x - (layoutParams.width - randomKey.width) * 0.5f).toInt()
                    layoutParams.topMargin = randomKey.y
                    controller.popupText.layoutParams = layoutParams
                    // Mode 2 picks the flat text size; any other mode picks the normal one.
                    val textSize = if (isFlatKeyText) {
                        controller.context.resources.getDimensionPixelSize(R.dimen.theme_preview_popup_key_text_size_flat)
                    } else {
                        controller.context.resources.getDimensionPixelSize(R.dimen.theme_preview_popup_key_text_size_normal)
                    }
                    // Pixel units are used because getDimensionPixelSize has already converted the
                    // dimension.
                    controller.popupText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                }
            }
            // hideRunnable runs on the controller's handler 300 ms later.
            controller.handler.postDelayed(controller.hideRunnable, 300L)
        } else {
            controller.hide()
        }
    }
}
