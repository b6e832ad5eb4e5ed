package ad.nativebanner.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.nativead.shower.NativeBindingFactory
import app.nativead.shower.NativeAdLayout
import com.ikeyboard.theme.pink.rgb.heart.R
import ads.binding.AnyThinkNativeCardFrameAltBinding
import ads.binding.AnyThinkNativeCardFrameThirdBinding
import ads.binding.AnyThinkNativeCardFrameFourthBinding
import ads.binding.AnyThinkNativeCardFrameFifthBinding
import ads.binding.GoogleNativeAdFlatBinding
import ads.binding.GoogleNativeAdMinimalBinding
import ads.binding.GoogleNativeAdSlimBinding
import ads.nativead.NativeAdNoMediaHolderB
import ads.nativead.NativeAdNoMediaHolderC
import ads.nativead.NativeAdNoMediaHolderD
import app.ads.nativead.NativeAdBinding
import app.ads.nativead.NativeAdFactory
import ui.nativead.NativeAdBinderEight
import ui.nativead.NativeAdBinderNine
import ui.nativead.NativeAdBinderSeven
import ui.nativead.NativeAdViewHolder

object NativeAdFactories {
    /**
     * Shared by every creator below and filled on the first createBinding call, so it keeps the
     * context of the first parent it was built from. Layouts for later parents inflate with that
     * context, not their own.
     */
    private var inflater: LayoutInflater? = null

    class AdmobNativeBanner210Creator: NativeAdFactory {
        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            if (inflater == null) {
                inflater = LayoutInflater.from(context)
            }
            // Kotlin cannot smart-cast a mutable property after the null check, so this local copy
            // with the elvis fallback gives a non-null inflater that later writes to the property
            // cannot change.
            val inflater = inflater ?: LayoutInflater.from(context).also { inflater = it }
            // Passing false means parent only supplies layout params for the root; the returned
            // view is not attached, and the caller must add it.
            val rootView = inflater.inflate(R.layout.admob_native_banner_style_210, parent, false)
            // The generated bind looks up the binding's required view ids in rootView and throws
            // if one is missing, so this layout and this binding class must change together.
            return NativeAdNoMediaHolderB(GoogleNativeAdFlatBinding.bind(rootView))
        }

        override fun start() {

        }

        override fun stop() {

        }

        /**
         * CENTER_CROP fills the image view and crops whatever overflows, so ad images of any
         * aspect ratio cover the slot without letterboxing.
         */
        override fun getScaleType(): ImageView.ScaleType {
            return ImageView.ScaleType.CENTER_CROP
        }

        override fun reset() {

        }

        override fun show() {

        }

        override fun hide() {

        }

    }

    class AdmobNativeBanner211Creator: NativeAdFactory {
        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            if (inflater == null) {
                inflater = LayoutInflater.from(context)
            }
            val inflater = inflater ?: LayoutInflater.from(context).also { inflater = it }
            val rootView = inflater.inflate(R.layout.admob_native_banner_style_211, parent, false)
            return NativeAdNoMediaHolderC(GoogleNativeAdMinimalBinding.bind(rootView))
        }

        override fun start() {

        }

        override fun stop() {

        }

        override fun getScaleType(): ImageView.ScaleType {
            return ImageView.ScaleType.CENTER_CROP
        }

        override fun reset() {

        }

        override fun show() {

        }

        override fun hide() {

        }

    }

    class AdmobNativeBanner215Creator: NativeAdFactory {
        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            if (inflater == null) {
                inflater = LayoutInflater.from(context)
            }
            val inflater = inflater ?: LayoutInflater.from(context).also { inflater = it }
            val rootView = inflater.inflate(R.layout.admob_native_banner_style_215, parent, false)
            return NativeAdNoMediaHolderD(GoogleNativeAdSlimBinding.bind(rootView))
        }

        override fun start() {

        }

        override fun stop() {

        }

        override fun getScaleType(): ImageView.ScaleType {
            return ImageView.ScaleType.CENTER_CROP
        }

        override fun reset() {

        }

        override fun show() {

        }

        override fun hide() {

        }

    }

    /**
     * Same shared-inflater pattern as the AdMob creators. This interface only asks for the
     * binding, with no lifecycle hooks or scale type.
     */
    class ToponNativeStyle301Creator: NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            if (inflater == null) {
                inflater = LayoutInflater.from(context)
            }
            val inflater = inflater ?: LayoutInflater.from(context).also { inflater = it }
            val rootView = inflater.inflate(R.layout.topon_native_style_301, parent, false)
            return NativeAdBinderSeven(AnyThinkNativeCardFrameAltBinding.bind(rootView))
        }
    }

    class ToponNativeStyle302Creator: NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            if (inflater == null) {
                inflater = LayoutInflater.from(context)
            }
            val inflater = inflater ?: LayoutInflater.from(context).also { inflater = it }
            val rootView = inflater.inflate(R.layout.topon_native_style_302, parent, false)
            return NativeAdBinderEight(AnyThinkNativeCardFrameThirdBinding.bind(rootView))
        }
    }

    class ToponNativeStyle303Creator: NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            if (inflater == null) {
                inflater = LayoutInflater.from(context)
            }
            val inflater = inflater ?: LayoutInflater.from(context).also { inflater = it }
            val rootView = inflater.inflate(R.layout.topon_native_style_303, parent, false)
            return NativeAdBinderNine(AnyThinkNativeCardFrameFourthBinding.bind(rootView))
        }
    }

    class ToponNativeStyle304Creator: NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            if (inflater == null) {
                inflater = LayoutInflater.from(context)
            }
            val inflater = inflater ?: LayoutInflater.from(context).also { inflater = it }
            val rootView = inflater.inflate(R.layout.topon_native_style_304, parent, false)
            return NativeAdViewHolder(AnyThinkNativeCardFrameFifthBinding.bind(rootView))
        }
    }
}
