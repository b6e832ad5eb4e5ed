/*
 * Stores an alpha change as the custom theme's textAlpha and sets lockLiveData to true, which
 * notifies its observers.
 */
package app.listener2

import com.quaberia.diy.theme.preview.layout.DiyButtonAlphaLayout
import theme.ui.CreateThemeViewModel as DiyThemeViewModel

class TextAlphaListener(@JvmField val host: DiyPreviewFragment) : DiyButtonAlphaLayout.AlphaListener {
  override fun onAlphaChanged(alpha: Int) {
    val vm: DiyThemeViewModel = host.getViewModel()
    vm.customTheme.textAlpha = alpha
    vm.lockLiveData.value = true
  }
}
