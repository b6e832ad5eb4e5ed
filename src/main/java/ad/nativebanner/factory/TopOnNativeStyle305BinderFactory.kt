/*
 * Turns a parent container into a view holder for one native card layout. createBinding inflates
 * the layout, binds its views through a generated binding class and wraps them in
 * CompactNativeAdViewHolder.
 */
package ad.nativebanner.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import ads.binding.AnyThinkNativeCardFrameSixthBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import app.nativead.shower.NativeAdLayout
import app.nativead.shower.NativeBindingFactory
import ui.nativead.CompactNativeAdViewHolder

class TopOnNativeStyle305BinderFactory: NativeBindingFactory {
    override fun createBinding(parent: ViewGroup): NativeAdLayout {
        val context = parent.context
        // Inflater of this parent's context, taken on every call so views get its theme
        val inflater = LayoutInflater.from(context)
        // With false, the view is not attached and parent only lends its layout params.
        val root = inflater.inflate(R.layout.topon_native_style_305, parent, false)
        return CompactNativeAdViewHolder(AnyThinkNativeCardFrameSixthBinding.bind(root))
    }
}
