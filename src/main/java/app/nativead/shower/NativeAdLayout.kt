/*
 * Exposes the views a native ad layout provides so the binder can fill them; getMediaContainer may
 * return null, in which case media binding is skipped.
 */
package app.nativead.shower

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeView

interface NativeAdLayout {
    fun getRoot(): View
    fun getNativeView(): ATNativeView
    fun getAdContent(): View
    fun getTitleView(): TextView
    fun getDescView(): TextView
    fun getIconContainer(): FrameLayout
    fun getCtaView(): TextView
    fun getLogoContainer(): FrameLayout
    fun getMediaContainer(): FrameLayout?
    fun getAdChoiceView(): ATNativeImageView
}
