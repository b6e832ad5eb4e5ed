package preview

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.preview.KeyboardViewLayout
import com.quaberia.diy.theme.preview.layout.DiyFontColorLayout
import com.quaberia.diy.theme.res.effect.ButtonEffectItem

/**
 * The older creator's preview (layout activity_theme_creator): the DIY preview keyboard (KeyboardViewLayout) with its
 * views by kind, and the setting panels (blur, opacity, sound, text colour, effect) above it.
 */
class ThemePreviewPanel(container: ViewGroup?, val switchButton: View, listener: Listener, private val onRefresh: Runnable?) {
    val keyboardView: KeyboardViewLayout = container!!.findViewById(R.id.kbLayout)
    val keyboardContainer: View = container!!.findViewById(R.id.keyboard_container)
    val context = keyboardView.context
    val keys: List<View> get() = keyboardView.keyViews
    val functionKeys: List<View> get() = keyboardView.functionKeyViews
    val spaceKey: TextView get() = keyboardView.spaceKeyTextViews[0]
    val leftEdgeKeys: List<View> get() = keyboardView.leftMarginViews
    val rightEdgeKeys: List<View> get() = keyboardView.rightMarginViews
    val bottomKeys: List<View> get() = keyboardView.bottomMarginViews
    val dividers: List<View> get() = keyboardView.dividers
    val bottomDivider: View = container!!.findViewById(R.id.bottom_divider)
    val keyLabels: List<View> get() = keyboardView.keyTextViews
    val functionLabels: List<View> get() = keyboardView.functionTextViews
    val hintLabels: List<View> get() = keyboardView.tagTextViews
    val keyIcons: List<ImageView> get() = keyboardView.iconViews
    val popupView: View get() = keyboardView.binding.popupContent
    val gestureLineView: ImageView = keyboardView.findViewById(R.id.gesture_line)
    val buttonTipView: View = container!!.findViewById(R.id.tvTip)
    val handler: Handler? get() = keyboardView.handler
    val blurControl = BlurControl(container!!.findViewById(R.id.diyBlurLayout), listener)
    val opacityControl = OpacityControl(container!!.findViewById(R.id.diyAlphaLayout), listener)
    val soundControl = SeekControl(container!!.findViewById(R.id.diySoundLayout), listener)
    val textColorControl = TextColorControl(container!!.findViewById(R.id.diyFontLayout), listener)
    val effectControl = Control(container!!.findViewById(R.id.flKbControl))

    /** The key-press effect the preview plays. */
    var buttonEffect: ButtonEffectItem? = null
        set(value) {
            field = value
            keyboardView.setCurrentButtonEffect(value)
        }

    /** Draws the preview again and plays its effect. */
    fun refresh() {
        keyboardView.setCurrentButtonEffect(buttonEffect)
        keyboardView.invalidate()
        onRefresh?.run()
    }

    fun expandKeyboard() {
        keyboardContainer.visibility = View.VISIBLE
    }

    fun setFlat(flat: Boolean) = keyboardView.setPopupLayoutParams(flat)

    open class Control(val panel: View) {
        fun show() {
            panel.visibility = View.VISIBLE
        }

        fun hide() {
            panel.visibility = View.GONE
        }
    }

    /** A panel with a seek bar, which it listens to once set as the bar's listener. */
    open class SeekControl(panel: View, val listener: Listener?) : Control(panel), SeekBar.OnSeekBarChangeListener {
        val seekBar: SeekBar = panel.findViewById(R.id.seekBar)
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) = Unit
        override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
        override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
    }

    /** Blur 1..26 on a 0..100 bar. */
    class BlurControl(panel: View, listener: Listener?) : SeekControl(panel, listener) {
        var lastBlur = 0f

        fun currentBlur() = seekBar.progress / 4f + 1f

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (!fromUser) return
            lastBlur = currentBlur()
            listener?.onBlurChanged(lastBlur, true)
        }
    }

    /** The keys' border opacity, 0..255. */
    class OpacityControl(panel: View, listener: Listener?) : SeekControl(panel, listener) {
        fun currentOpacity() = seekBar.progress

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            if (fromUser) listener?.onOpacityChanged(progress)
        }
    }

    class TextColorControl(private val layout: DiyFontColorLayout, private val listener: Listener) : Control(layout) {
        fun setColor(color: Int) = layout.initColor(color, object : DiyFontColorLayout.ColorListener {
            override fun onColorChanged(color: Int) = listener.onTextColorChanged(color)
        })
    }

    interface Listener {
        fun onBlurChanged(blur: Float, fromUser: Boolean)
        fun onTextColorChanged(textColor: Int)
        fun onOpacityChanged(opacity: Int)
    }
}
