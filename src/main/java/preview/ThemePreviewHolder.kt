package preview

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentDiyPreviewBinding
import com.bralerix.model.CustomTheme2

/**
 * The save screen's keyboard preview: the DIY preview page's views (fragment_diy_preview, as DiyPreviewFragment
 * shows them) inflated into [root], with its keyboard (KeyboardViewLayout) and setting panels.
 */
class ThemePreviewHolder(root: ViewGroup, switchView: View, private val listener: OnPreviewChangeListener, onSwitch: () -> Unit) {
    private val binding = FragmentDiyPreviewBinding.inflate(LayoutInflater.from(root.context), root, true)
    private val keyboard = binding.kbLayout
    val keys: List<View> get() = keyboard.keyViews
    val functionKeys: List<View> get() = keyboard.functionKeyViews
    val space: View get() = keyboard.spaceKeyTextViews[0]
    val leftKeys: List<View> get() = keyboard.leftMarginViews
    val rightKeys: List<View> get() = keyboard.rightMarginViews
    val bottomKeys: List<View> get() = keyboard.bottomMarginViews
    val functionPanel = Panel(binding.flKbControl)
    val opacityPanel = Panel(binding.diyAlphaLayout)
    val soundPanel = Panel(binding.diySoundLayout)
    val blurPanel = Panel(binding.diyBlurLayout)
    val textColorPanel = Panel(binding.diyFontLayout)

    init {
        switchView.setOnClickListener { listener.onPreviewClicked(); onSwitch() }
    }

    fun setKeyboardBackground(bitmap: Bitmap?) = keyboard.setKbBackground(bitmap)
    fun setButtonEffect(theme: CustomTheme2) = keyboard.setKeyBorderStyle(theme)
    fun setTextColor(theme: CustomTheme2) = keyboard.setKbTextColor(theme)
    fun setOpacity(theme: CustomTheme2) = binding.diyAlphaLayout.setAlphaValue(theme.keyBorderOpacity)
    fun setBlur(theme: CustomTheme2) = binding.diyBlurLayout.setBlur(theme.blur)
    /** The key icons take the text colour. */
    fun setKeyIcon(theme: CustomTheme2) = keyboard.setKbTextColor(theme)
    /** The sound panel is shown disabled here; the sound is kept in the theme. */
    fun setSound(theme: CustomTheme2) = Unit
    fun setButtonAnimator(theme: CustomTheme2) = keyboard.setCurrentButtonEffect(theme.buttonEffect)
    fun setFont(theme: CustomTheme2) = keyboard.setKbTextFont(theme)
    fun setPopupStyle(theme: CustomTheme2) = keyboard.applyPopupStyle(keyboard.context, theme)

    /** A setting panel of the preview page. */
    class Panel(val layout: View) {
        fun disable() { layout.isEnabled = false }
        fun hide() { layout.visibility = View.GONE }
    }

    interface OnPreviewChangeListener {
        fun onColorSelected(position: Int)
        fun onSeekBarChanged(ratio: Float, finish: Boolean)
        fun onPreviewClicked()
        fun onItemSelected(position: Int)
    }
}
