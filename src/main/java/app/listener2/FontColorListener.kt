/*
 * Passes a chosen text color to the view model, then re-sets the custom theme's current key border
 * style and sets buttonLiveData to true, which notifies its observers.
 */
package app.listener2

import androidx.annotation.ColorInt as ColorRes
import com.quaberia.diy.theme.preview.layout.DiyFontColorLayout

class FontColorListener(@JvmField val host: DiyPreviewFragment) : DiyFontColorLayout.ColorListener {
  override fun onColorChanged(@ColorRes color: Int) {
    host.getViewModel().setTextColor(color)
    val vm = host.getViewModel()
    val theme = vm.customTheme
    theme.keyBorderOpacity = theme.keyBorderOpacity
    theme.dividerColor = theme.dividerColor
    theme.setKeyBorderStyle(theme.keyBorderStyle, vm.customTheme.buttonInfo)
    vm.buttonLiveData.value = true
  }
}
