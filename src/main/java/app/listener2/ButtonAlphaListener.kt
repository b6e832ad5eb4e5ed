/*
 * Applies a key border opacity change to the custom theme: it marks the theme unsaved, re-sets the
 * current border style with the new opacity, and then sets buttonLiveData to true.
 */
package app.listener2

import com.quaberia.diy.theme.preview.layout.DiyButtonAlphaLayout
import theme.ui.CreateThemeViewModel as DiyThemeViewModel

class ButtonAlphaListener(@JvmField val host: DiyPreviewFragment) : DiyButtonAlphaLayout.AlphaListener {
  override fun onAlphaChanged(alpha: Int) {
    val vm: DiyThemeViewModel = host.getViewModel()
    val theme = vm.customTheme
    theme.isSaved = false
    theme.keyBorderOpacity = alpha
    theme.setKeyBorderStyle(theme.keyBorderStyle, vm.customTheme.buttonInfo)
    vm.buttonLiveData.value = true
  }
}
