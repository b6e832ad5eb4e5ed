/*
 * Builds a NativeAdLayout for one native style by inflating R.layout.topon_native_style_300 under
 * a parent, binding it with AnyThinkNativeCardFrameBinding and wrapping it in NativeAdBinderSix.
 * The inflater comes from the shared NativeAdFactories.inflater, created lazily from the
 * application context and reused across calls.
 */
package ad.nativebanner.factory

import ads.binding.AnyThinkNativeCardFrameBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import app.nativead.shower.NativeBindingFactory
import app.nativead.shower.NativeAdLayout
import com.ikeyboard.theme.pink.rgb.heart.R
import ui.nativead.NativeAdBinderSix

class ToponNativeStyle300Factory : NativeBindingFactory {

    override fun createBinding(parent: ViewGroup): NativeAdLayout = Google.inflate(parent)

    private object Google{
        fun inflate(parent: ViewGroup): NativeAdLayout {
            with(parent.context) {
                // The shared inflater keeps the application context; each inflation uses a clone bound to the parent's context.
                if (NativeAdFactories.inflater == null) {
                    NativeAdFactories.inflater = LayoutInflater.from(applicationContext)
                }
            }

            // If the shared field is null again at this point, the fallback rebuilds it from the
            // application context and stores it before cloning.
            val layoutInflater =
                (NativeAdFactories.inflater ?: LayoutInflater.from(parent.context.applicationContext).also {
                    NativeAdFactories.inflater = it
                }).cloneInContext(parent.context)

            val view = layoutInflater.inflate(R.layout.topon_native_style_300, parent, false)
            val binding = AnyThinkNativeCardFrameBinding.bind(view)
            return NativeAdBinderSix(binding)
        }
    }

}
