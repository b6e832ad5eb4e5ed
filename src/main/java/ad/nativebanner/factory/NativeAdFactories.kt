package ad.nativebanner.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.google.gson.internal.h_2
import com.google.gson.internal.j_2
import com.ikeyboard.theme.pink.rgb.heart.R
import ads.binding.AdMobNativeCompactBinding
import ads.binding.AdMobNativeDetailedBinding
import ads.binding.AdMobNativeSimpleBinding
import ads.binding.AdMobNativeIconBinding
import ads.binding.AnyThinkNativeFeedBinding
import ads.binding.AnyThinkNativeCardBinding2
import ads.binding.AnyThinkNativeCardAltBinding
import ads.nativead.NativeAdHolder1
import ads.nativead.NativeAdHolder2
import ads.nativead.NativeAdHolder3
import ads.nativead.NativeAdHolder4
import app.nativead.shower.NativeBindingFactory
import app.nativead.shower.NativeAdLayout
import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController
import adcontroller.NativeAdControllerImpl
import app.ads.nativead.NativeAdBinding
import app.ads.nativead.NativeAdFactory
import telnonor.NativeBannerStyle208
import ui.nativead.NativeAdBinderThree
import ui.nativead.NativeAdBinderFour
import ui.nativead.NativeAdBinderFive

class NativeAdFactories {
    /**
     * The cached inflater comes from the context of whichever parent reaches any factory first.
     * Every later createBinding call reuses it, even when its own parent.context differs.
     */
    companion object {
        /**
         * 共享的 LayoutInflater, 首次使用时创建.
         */
        private var inflater: LayoutInflater? = null
    }

    class AdmobBanner200Factory : NativeAdFactory {

        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            // This either reuses the shared inflater or creates one from this parent's context and
            // stores it for all the factories in this file.
            val inflater = inflater ?: LayoutInflater.from(context).also {
                inflater = it
            }
            // With attachToRoot false, the parent only supplies layout params. The returned view
            // is not added to it, so the caller must attach it.
            val nativeAdView = inflater.inflate(R.layout.admob_native_banner_style_200, parent, false)
            val binding = AdMobNativeCompactBinding.bind(nativeAdView)
            return NativeAdHolder1(binding)
        }

        /**
         * The lifecycle hooks are empty for this style, so start, stop, reset, show and hide
         * change nothing.
         */
        override fun start() {

        }

        override fun stop() {

        }

        /**
         * CENTER_CROP scales the media uniformly until it covers the whole view, then trims the
         * overflow. For example, a 1200x628 image in a 300x300 view scales to about 573x300, and
         * the sides are cut off.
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

    /**
     * This follows the same steps as AdmobBanner200Factory, using layout style 201 and
     * NativeAdHolder2.
     */
    class AdmobBanner201Factory : NativeAdFactory {

        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            val inflater = inflater ?: LayoutInflater.from(context).also {
                inflater = it
            }
            val nativeAdView = inflater.inflate(R.layout.admob_native_banner_style_201, parent, false)
            val binding = AdMobNativeDetailedBinding.bind(nativeAdView)
            return NativeAdHolder2(binding)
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
     * This follows the same steps as AdmobBanner200Factory, using layout style 202 and
     * NativeAdHolder3.
     */
    class AdmobBanner202Factory : NativeAdFactory {

        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            val inflater = inflater ?: LayoutInflater.from(context).also {
                inflater = it
            }
            val nativeAdView = inflater.inflate(R.layout.admob_native_banner_style_202, parent, false)
            val binding = AdMobNativeSimpleBinding.bind(nativeAdView)
            return NativeAdHolder3(binding)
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
     * This follows the same steps as AdmobBanner200Factory, using layout style 203 and
     * NativeAdHolder4.
     */
    class AdmobBanner203Factory : NativeAdFactory {

        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            val inflater = inflater ?: LayoutInflater.from(context).also {
                inflater = it
            }
            val nativeAdView = inflater.inflate(R.layout.admob_native_banner_style_203, parent, false)
            val binding = AdMobNativeIconBinding.bind(nativeAdView)
            return NativeAdHolder4(binding)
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
     * The TopOn factories implement only createBinding and use the same shared inflater as the
     * AdMob factories.
     */
    class TopOnBanner211Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            val inflater = inflater ?: LayoutInflater.from(context).also {
                inflater = it
            }
            val nativeAdView = inflater.inflate(R.layout.topon_native_banner_style_211, parent, false)
            val binding = AnyThinkNativeFeedBinding.bind(nativeAdView)
            return NativeAdBinderThree(binding)
        }
    }

    class TopOnBanner215Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            val inflater = inflater ?: LayoutInflater.from(context).also {
                inflater = it
            }
            val nativeAdView = inflater.inflate(R.layout.topon_native_banner_style_215, parent, false)
            val binding = AnyThinkNativeCardBinding2.bind(nativeAdView)
            return NativeAdBinderFour(binding)
        }
    }

    class TopOnBanner217Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            val inflater = inflater ?: LayoutInflater.from(context).also {
                inflater = it
            }
            val nativeAdView = inflater.inflate(R.layout.topon_native_banner_style_217, parent, false)
            val binding = AnyThinkNativeCardAltBinding.bind(nativeAdView)
            return NativeAdBinderFive(binding)
        }
    }

    /**
     * Each provider builds a new controller on every getController call. Nothing is cached, so
     * callers must keep the instance they receive.
     */
    class MediaRendererProvider : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle208()
        }
    }

    class FirstRendererProvider : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeAdControllerImpl()
        }
    }

    class GsonRendererProvider : ControllerProvider {
        override fun getController(): NativeAdController {
            return h_2()
        }
    }

    class GsonAdapterProvider : ControllerProvider {
        override fun getController(): NativeAdController {
            return j_2()
        }
    }
}
