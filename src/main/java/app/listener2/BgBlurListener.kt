/*
 * Forwards each blur change from the background blur layout to the view model's applyBgBlur.
 */
package app.listener2

import com.quaberia.diy.theme.preview.layout.DiyBgBlurLayout

class BgBlurListener(@JvmField val host: DiyPreviewFragment) : DiyBgBlurLayout.BlurListener {
  override fun onBlurChanged(blur: Float) {
    host.getViewModel().applyBgBlur(blur)
  }
}
