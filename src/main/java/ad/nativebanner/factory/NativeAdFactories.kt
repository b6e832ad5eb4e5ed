/*
 * Maps each numbered native ad style to three builders, held as shared fields: a NativeAdFactory
 * that builds Google Mobile Ads layouts, a ControllerProvider, and an AnyThink
 * NativeBindingFactory. Each createBinding call inflates the style's layout against the given
 * parent without attaching it. It then wraps the inflated views in a binding and a holder and
 * returns them to the caller, which keeps no reference back to the factory. Some factories build
 * the binding through a bind method. Others look up every required child by id and throw
 * NullPointerException naming the first one that is absent. The providers inflate nothing and
 * return a new controller object on each call.
 */
package ad.nativebanner.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.ikeyboard.theme.pink.rgb.heart.R
import ads.binding.AdMobNativeCompactBinding
import ads.binding.AdMobNativeDetailedBinding
import ads.binding.AdMobNativeIconBinding
import ads.binding.AdMobNativeSimpleBinding
import ads.binding.AnyThinkNativeBannerBinding
import ads.binding.AnyThinkNativeCardAltBinding
import ads.binding.AnyThinkNativeCardBinding
import ads.binding.AnyThinkNativeCardBinding2
import ads.binding.AnyThinkNativeCardFrameAltBinding
import ads.binding.AnyThinkNativeCardFrameFifthBinding
import ads.binding.AnyThinkNativeCardFrameFourthBinding
import ads.binding.AnyThinkNativeCardFrameThirdBinding
import ads.binding.AnyThinkNativeFeedBinding
import ads.binding.GoogleNativeAdFlatBinding
import ads.binding.GoogleNativeAdMediaAltBinding
import ads.binding.GoogleNativeAdMediaBinding
import ads.binding.GoogleNativeAdMinimalBinding
import ads.binding.GoogleNativeAdSlimBinding
import ads.binding.NativeAdLayoutPrimary
import ads.nativead.NativeAdHolder1
import ads.nativead.NativeAdHolder2
import ads.nativead.NativeAdHolder3
import ads.nativead.NativeAdHolder4
import ads.nativead.NativeAdMediaHolderA
import ads.nativead.NativeAdMediaHolderB
import ads.nativead.NativeAdMediaHolderC
import ads.nativead.NativeAdNoMediaHolderB
import ads.nativead.NativeAdNoMediaHolderC
import ads.nativead.NativeAdNoMediaHolderD
import app.ads.nativead.NativeAdBinding
import app.ads.nativead.NativeAdFactory
import app.nativead.shower.NativeAdLayout
import app.nativead.shower.NativeBindingFactory
import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController
import telnonor.NativeBannerStyle200
import telnonor.NativeBannerStyle201
import telnonor.NativeBannerStyle202
import telnonor.NativeBannerStyle206
import telnonor.NativeBannerStyle207
import telnonor.NativeBannerStyle208
import telnonor.NativeBannerStyle209
import ui.nativead.NativeAdBinderEight
import ui.nativead.NativeAdBinderFive
import ui.nativead.NativeAdBinderFour
import ui.nativead.NativeAdBinderNine
import ui.nativead.NativeAdBinderSeven
import ui.nativead.NativeAdBinderThree
import ui.nativead.NativeAdHolderG
import ui.nativead.NativeAdHolderH
import ui.nativead.NativeAdViewHolder

/**
 * The native ad layouts of every style, for each network: the AdMob factory, the MAX controller
 * provider and the TopOn binding factory of a style stand side by side below (AdManager registers
 * them by style).
 */
object NativeAdFactories {
    /**
     * ToponNativeStyle300Factory keeps the application context's inflater here and inflates with
     * a clone of it bound to each parent's context; the other factories inflate from their
     * parent's context on every call. Java code can write the field directly. Access is not
     * synchronized, so two first calls on different threads may each create an inflater, and the
     * last write is kept.
     */
    @JvmField var inflater: LayoutInflater? = null

    @JvmField val admob200: NativeAdFactory = AdmobBanner200Factory()
    @JvmField val max200: ControllerProvider = MaxBanner200Provider()
    @JvmField val topOn200: NativeBindingFactory = TopOnNativeBanner200BinderFactory()
    @JvmField val admob201: NativeAdFactory = AdmobBanner201Factory()
    @JvmField val max201: ControllerProvider = MaxBanner201Provider()
    @JvmField val topOn201: NativeBindingFactory = TopOnNativeBanner201BinderFactory()
    @JvmField val admob202: NativeAdFactory = AdmobBanner202Factory()
    @JvmField val max202: ControllerProvider = MaxBanner202Provider()
    @JvmField val topOn202: NativeBindingFactory = TopOnNativeBanner202BinderFactory()
    @JvmField val admob203: NativeAdFactory = AdmobBanner203Factory()
    @JvmField val max203: ControllerProvider = MaxBanner203Provider()
    @JvmField val topOn203: NativeBindingFactory = TopOnNativeBanner203BinderFactory()
    @JvmField val admob204: NativeAdFactory = AdmobBannerStyle204Factory()
    @JvmField val max204: ControllerProvider = MaxBanner204Provider()
    @JvmField val topOn204: NativeBindingFactory = NativeBannerStyle204Factory()
    @JvmField val admob205: NativeAdFactory = AdmobBannerStyle205Factory()
    @JvmField val max205: ControllerProvider = MaxBanner205Provider()
    @JvmField val topOn205: NativeBindingFactory = NativeBannerStyle205Factory()
    @JvmField val admob206: NativeAdFactory = AdmobBannerStyle206Factory()
    @JvmField val max206: ControllerProvider = MaxBanner206Provider()
    @JvmField val topOn206: NativeBindingFactory = ToponNativeBannerStyle206Factory()
    @JvmField val admob207: NativeAdFactory = AdmobBannerStyle207Factory()
    @JvmField val max207: ControllerProvider = MaxBanner207Provider()
    @JvmField val topOn207: NativeBindingFactory = ToponNativeBannerStyle207Factory()
    @JvmField val admob208: NativeAdFactory = AdmobBannerStyle208Factory()
    @JvmField val max208: ControllerProvider = MaxBanner208Provider()
    @JvmField val topOn208: NativeBindingFactory = TopOnBanner208Factory()
    @JvmField val admob209: NativeAdFactory = AdmobBannerStyle209Factory()
    @JvmField val max209: ControllerProvider = MaxBanner209Provider()
    @JvmField val topOn209: NativeBindingFactory = TopOnBanner209Factory()
    @JvmField val admob210: NativeAdFactory = AdmobNativeBanner210Creator()
    @JvmField val max210: ControllerProvider = MaxBanner210Provider()
    @JvmField val topOn210: NativeBindingFactory = TopOnBanner210Factory()
    @JvmField val admob211: NativeAdFactory = AdmobNativeBanner211Creator()
    @JvmField val max211: ControllerProvider = MaxBanner211Provider()
    @JvmField val topOn211: NativeBindingFactory = TopOnBanner211Factory()
    @JvmField val admob215: NativeAdFactory = AdmobNativeBanner215Creator()
    @JvmField val max215: ControllerProvider = MaxBanner215Provider()
    @JvmField val topOn215: NativeBindingFactory = TopOnBanner215Factory()
    @JvmField val admob217: NativeAdFactory = AdMobNativeBannerBinderFactory()
    @JvmField val max217: ControllerProvider = MaxBanner216Provider()
    @JvmField val topOn217: NativeBindingFactory = TopOnBanner217Factory()
    @JvmField val admob300: NativeAdFactory = AdmobNativeStyle300Factory()
    @JvmField val max300: ControllerProvider = MaxNative300Provider()
    @JvmField val topOn300: NativeBindingFactory = ToponNativeStyle300Factory()
    @JvmField val admob301: NativeAdFactory = AdmobNativeStyle301Factory()
    @JvmField val max301: ControllerProvider = MaxNative301Provider()
    @JvmField val topOn301: NativeBindingFactory = ToponNativeStyle301Creator()
    @JvmField val admob302: NativeAdFactory = AdmobNativeStyle302Factory()
    @JvmField val max302: ControllerProvider = MaxNative302Provider()
    @JvmField val topOn302: NativeBindingFactory = ToponNativeStyle302Creator()
    @JvmField val admob303: NativeAdFactory = AdMobNative303Factory()
    @JvmField val max303: ControllerProvider = MaxNative303Provider()
    @JvmField val topOn303: NativeBindingFactory = ToponNativeStyle303Creator()
    @JvmField val admob304: NativeAdFactory = AdMobNative304Factory()
    @JvmField val max304: ControllerProvider = MaxNative304Provider()
    @JvmField val topOn304: NativeBindingFactory = ToponNativeStyle304Creator()
    @JvmField val admob305: NativeAdFactory = AdMobNative305Factory()
    @JvmField val max305: ControllerProvider = MaxNative305Provider()
    @JvmField val topOn305: NativeBindingFactory = TopOnNativeStyle305BinderFactory()

    /**
     * Builds the style-200 layout through AdMobNativeCompactBinding and wraps it in
     * NativeAdHolder1. Every other member is empty or returns a constant, so one instance can be
     * reused for any number of ads.
     */
    class AdmobBanner200Factory : NativeAdFactory {

        // Returns a new, unattached view tree on every call, and nothing is cached. Two calls with
        // the same parent therefore yield two independent bindings, and a binding must not be
        // shared between two ads shown at once.
        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            // The inflater is taken from this parent's context on every call, so inflation uses
            // that context and its theme.
            val inflater = LayoutInflater.from(context)
            // attachToRoot is false, so parent only supplies LayoutParams for the layout root and
            // the caller decides when to add the view. With true, inflate would attach the tree
            // now and return the parent instead of the layout root. The binding would then be
            // built on the wrong view.
            val nativeAdView = inflater.inflate(R.layout.admob_native_banner_style_200, parent, false)
            val binding = AdMobNativeCompactBinding.bind(nativeAdView)
            return NativeAdHolder1(binding)
        }

        // start, stop, reset, show and hide have empty bodies because this factory holds no ad,
        // view or timer to act on. They may be called in any order, or not at all, without effect.
        override fun start() {

        }

        override fun stop() {

        }

        // CENTER_CROP scales an image uniformly until it covers both view dimensions, then cuts
        // off the overflow. For example, a 1200x628 image in a 300x300 view is scaled by 300/628 ≈
        // 0.478 to about 573x300. Roughly 136 px is then cropped from each side, and nothing is
        // letterboxed.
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
     * Same steps and the same empty hooks as AdmobBanner200Factory. Only the style-201 layout,
     * AdMobNativeDetailedBinding and NativeAdHolder2 differ.
     */
    class AdmobBanner201Factory : NativeAdFactory {

        /**
         * A layout that lacks a view the binding looks for fails inside bind, before any holder is
         * created.
         */
        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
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
     * Same pattern as the style-200 factory, using the style-202 layout, AdMobNativeSimpleBinding
     * and NativeAdHolder3.
     */
    class AdmobBanner202Factory : NativeAdFactory {

        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val nativeAdView = inflater.inflate(R.layout.admob_native_banner_style_202, parent, false)
            val binding = AdMobNativeSimpleBinding.bind(nativeAdView)
            return NativeAdHolder3(binding)
        }

        override fun start() {

        }

        override fun stop() {

        }

        /**
         * Images fill the view and the overflow is cropped, as worked through for style 200.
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
     * Same pattern again, with the style-203 layout, AdMobNativeIconBinding and NativeAdHolder4.
     */
    class AdmobBanner203Factory : NativeAdFactory {

        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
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
     * The TopOn factories implement only createBinding and inflate from their parent's context
     * like the AdMob factories.
     */
    class TopOnBanner211Factory : NativeBindingFactory {
        /**
         * The parent's context supplies the theme, so the same factory can serve parents with
         * different themes. Each call returns a new NativeAdBinderThree over its own inflated
         * tree.
         */
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val nativeAdView = inflater.inflate(R.layout.topon_native_banner_style_211, parent, false)
            val binding = AnyThinkNativeFeedBinding.bind(nativeAdView)
            return NativeAdBinderThree(binding)
        }
    }

    /**
     * Style 215 goes through AnyThinkNativeCardBinding2 into NativeAdBinderFour. There are no
     * lifecycle hooks to keep in step with the AdMob side.
     */
    class TopOnBanner215Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val nativeAdView = inflater.inflate(R.layout.topon_native_banner_style_215, parent, false)
            val binding = AnyThinkNativeCardBinding2.bind(nativeAdView)
            return NativeAdBinderFour(binding)
        }
    }

    /**
     * Style 217 goes through AnyThinkNativeCardAltBinding into NativeAdBinderFive. The inflation
     * steps are identical to those of the other binding factories.
     */
    class TopOnBanner217Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val nativeAdView = inflater.inflate(R.layout.topon_native_banner_style_217, parent, false)
            val binding = AnyThinkNativeCardAltBinding.bind(nativeAdView)
            return NativeAdBinderFive(binding)
        }
    }

    /**
     * Follows the style-200 steps, but builds the binding and holder in one expression. The
     * style-210 layout goes through GoogleNativeAdFlatBinding into NativeAdNoMediaHolderB.
     */
    class AdmobNativeBanner210Creator: NativeAdFactory {
        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val rootView = inflater.inflate(R.layout.admob_native_banner_style_210, parent, false)
            return NativeAdNoMediaHolderB(GoogleNativeAdFlatBinding.bind(rootView))
        }

        override fun start() {

        }

        override fun stop() {

        }

        /**
         * Returns the same constant as every AdMob factory in this object, so switching a slot
         * between these styles does not change how images are fitted.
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
     * Style 211 uses GoogleNativeAdMinimalBinding and NativeAdNoMediaHolderC. The lifecycle hooks
     * are empty, as in the factories above.
     */
    class AdmobNativeBanner211Creator: NativeAdFactory {
        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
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

    /**
     * Style 215 uses GoogleNativeAdSlimBinding and NativeAdNoMediaHolderD. Nothing else differs
     * from the 210 and 211 creators.
     */
    class AdmobNativeBanner215Creator: NativeAdFactory {
        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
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
     * Same inflation as the AdMob creators. This interface only asks for the
     * binding, with no lifecycle hooks or scale type.
     */
    class ToponNativeStyle301Creator: NativeBindingFactory {
        /**
         * Returns a new NativeAdBinderSeven for the style-301 layout on every call. Nothing
         * carries over from one call to the next.
         */
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val rootView = inflater.inflate(R.layout.topon_native_style_301, parent, false)
            return NativeAdBinderSeven(AnyThinkNativeCardFrameAltBinding.bind(rootView))
        }
    }

    /**
     * The style-302 layout is bound through AnyThinkNativeCardFrameThirdBinding and wrapped in
     * NativeAdBinderEight.
     */
    class ToponNativeStyle302Creator: NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val rootView = inflater.inflate(R.layout.topon_native_style_302, parent, false)
            return NativeAdBinderEight(AnyThinkNativeCardFrameThirdBinding.bind(rootView))
        }
    }

    /**
     * The style-303 layout is bound through AnyThinkNativeCardFrameFourthBinding and wrapped in
     * NativeAdBinderNine.
     */
    class ToponNativeStyle303Creator: NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val rootView = inflater.inflate(R.layout.topon_native_style_303, parent, false)
            return NativeAdBinderNine(AnyThinkNativeCardFrameFourthBinding.bind(rootView))
        }
    }

    /**
     * The style-304 layout is bound through AnyThinkNativeCardFrameFifthBinding and wrapped in
     * NativeAdViewHolder.
     */
    class ToponNativeStyle304Creator: NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            val inflater = LayoutInflater.from(context)
            val rootView = inflater.inflate(R.layout.topon_native_style_304, parent, false)
            return NativeAdViewHolder(AnyThinkNativeCardFrameFifthBinding.bind(rootView))
        }
    }

    /**
     * Each getController call constructs a new NativeBannerStyle200, so separate slots never share
     * a controller. The provider passes it no parent, context or layout.
     */
    class MaxBanner200Provider : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle200()
        }
    }

    /**
     * A new NativeBannerStyle201 is returned per call, as for style 200.
     */
    class MaxBanner201Provider : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle201()
        }
    }

    /**
     * A new NativeBannerStyle202 is returned per call.
     */
    class MaxBanner202Provider : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle202()
        }
    }

    /**
     * A new NativeBannerStyle206 is returned per call, with no arguments.
     */
    class MaxBanner206Provider : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle206()
        }
    }

    /**
     * Builds AnyThinkNativeCardBinding by hand rather than through a bind method. Nine ids in the
     * style-206 layout are looked up. The binding is constructed only when every one of them is
     * found, and the first absent id aborts the call with an exception.
     */
    class ToponNativeBannerStyle206Factory : NativeBindingFactory {
        /**
         * missingId is set to an id just before that id is looked up, so at every failed check it
         * already holds the id that failed. If bodyTV is absent, for example, the nesting stops at
         * that check and missingId is R.id.bodyTV when control falls through to the throw.
         */
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            val inf = LayoutInflater.from(context)

            val root = inf.inflate(R.layout.topon_native_banner_style_206, parent, false)
            // Required children are looked up in order; the first one missing is reported.
            var missingId = R.id.adChoice
            // adChoice is only required to exist; its view is not passed to the binding.
            if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.adChoice) != null) {
                missingId = R.id.adContent
                val adContent = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.adContent)
                if (adContent != null) {
                    // The cast happens only after adChoice and adContent are found. A layout whose
                    // root is not an ATNativeView throws ClassCastException here, not the
                    // missing-view exception at the end.
                    val nativeView = root as ATNativeView
                    missingId = R.id.atAdLogo
                    val adLogo = ViewBindings.findChildViewById<ATNativeImageView>(root, R.id.atAdLogo)
                    if (adLogo != null) {
                        missingId = R.id.atLogoContainer
                        val logoContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.atLogoContainer)
                        if (logoContainer != null) {
                            missingId = R.id.bodyTV
                            val bodyView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.bodyTV)
                            if (bodyView != null) {
                                missingId = R.id.ctaTV
                                val ctaView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.ctaTV)
                                if (ctaView != null) {
                                    missingId = R.id.iconContainer
                                    val iconContainer = ViewBindings.findChildViewById<CardView>(root, R.id.iconContainer)
                                    if (iconContainer != null) {
                                        missingId = R.id.rlAdInfoGroup
                                        // rlAdInfoGroup, like adChoice, must be present, but only
                                        // as a check; it is not kept.
                                        if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlAdInfoGroup) != null) {
                                            missingId = R.id.titleTV
                                            val titleView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.titleTV)
                                            if (titleView != null) {
                                                // The root ATNativeView fills two constructor
                                                // parameters. The seven other views are the children
                                                // found above, in lookup order minus the two that
                                                // were only checked.
                                                val binding = AnyThinkNativeCardBinding(nativeView, adContent, nativeView, adLogo,
                                                    logoContainer, bodyView, ctaView, iconContainer, titleView)
                                                return NativeAdHolderG(binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null. getResourceName yields the full
            // package:type/entry form, so a missing ctaTV gives a message ending in id/ctaTV.
            val resourceName = root.resources.getResourceName(missingId)
            // The failure is signalled by throwing, never by returning null. A caller that wants
            // to fall back to another style has to catch NullPointerException around
            // createBinding.
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    class MaxBanner207Provider : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle207()
        }
    }

    /**
     * Runs the same nine lookups, in the same order, on the style-207 layout. Only the result
     * differs: AnyThinkNativeBannerBinding wrapped in NativeAdHolderH.
     */
    class ToponNativeBannerStyle207Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            val inf = LayoutInflater.from(context)

            val root = inf.inflate(R.layout.topon_native_banner_style_207, parent, false)
            // Required children are looked up in order; the first one missing is reported.
            var missingId = R.id.adChoice
            if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.adChoice) != null) {
                missingId = R.id.adContent
                val adContent = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.adContent)
                if (adContent != null) {
                    // As in style 206, a root that is not an ATNativeView fails with
                    // ClassCastException once adChoice and adContent are found.
                    val nativeView = root as ATNativeView
                    missingId = R.id.atAdLogo
                    val adLogo = ViewBindings.findChildViewById<ATNativeImageView>(root, R.id.atAdLogo)
                    if (adLogo != null) {
                        missingId = R.id.atLogoContainer
                        val logoContainer = ViewBindings.findChildViewById<FrameLayout>(root, R.id.atLogoContainer)
                        if (logoContainer != null) {
                            missingId = R.id.bodyTV
                            val bodyView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.bodyTV)
                            if (bodyView != null) {
                                missingId = R.id.ctaTV
                                val ctaView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.ctaTV)
                                if (ctaView != null) {
                                    missingId = R.id.iconContainer
                                    val iconContainer = ViewBindings.findChildViewById<CardView>(root, R.id.iconContainer)
                                    if (iconContainer != null) {
                                        missingId = R.id.rlAdInfoGroup
                                        if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlAdInfoGroup) != null) {
                                            missingId = R.id.titleTV
                                            val titleView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.titleTV)
                                            if (titleView != null) {
                                                // The root view is again passed twice, and adChoice
                                                // and rlAdInfoGroup are checked but not stored.
                                                val binding = AnyThinkNativeBannerBinding(nativeView, adContent, nativeView, adLogo,
                                                    logoContainer, bodyView, ctaView, iconContainer, titleView)
                                                return NativeAdHolderH(binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // missingId names the first of the nine ids that was absent, so the message changes if
            // the lookup order changes.
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    /**
     * A new NativeBannerStyle208 is returned per call.
     */
    class MaxBanner208Provider : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle208()
        }
    }

    /**
     * A new NativeBannerStyle209 is returned per call.
     */
    class MaxBanner209Provider : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle209()
        }
    }

    // ============ Native Renderer Factories ============
    
    class AdmobNativeStyle300Factory : NativeAdFactory {
        /**
         * Eight ids are looked up in this order: adChoice, bodyTV, ctaTV, iconIV,
         * logoIconContainer, mediaContent, rlAd, titleTV. adChoice, logoIconContainer and rlAd
         * must exist but are not passed on. The other five views go into
         * GoogleNativeAdMediaBinding.
         */
        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            val inf = LayoutInflater.from(context)

            val root = inf.inflate(R.layout.admob_native_style_300, parent, false)
            // Required children are looked up in order; the first one missing is reported.
            var missingId = R.id.adChoice
            if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.adChoice) != null) {
                // The layout root must be a NativeAdView, the container the Google Mobile Ads SDK
                // uses to register an ad's asset views. The cast follows the adChoice check, so
                // any other root type fails with ClassCastException.
                val adView = root as NativeAdView
                missingId = R.id.bodyTV
                val bodyView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.bodyTV)
                if (bodyView != null) {
                    missingId = R.id.ctaTV
                    val ctaView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.ctaTV)
                    if (ctaView != null) {
                        missingId = R.id.iconIV
                        val iconView = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iconIV)
                        if (iconView != null) {
                            missingId = R.id.logoIconContainer
                            if (ViewBindings.findChildViewById<CardView>(root, R.id.logoIconContainer) != null) {
                                missingId = R.id.mediaContent
                                // mediaContent is the MediaView slot for the ad's main image or
                                // video. This is the one lookup that separates these 300-series
                                // factories from the banner checks above.
                                val mediaView = ViewBindings.findChildViewById<MediaView>(root, R.id.mediaContent)
                                if (mediaView != null) {
                                    missingId = R.id.rlAd
                                    if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlAd) != null) {
                                        missingId = R.id.titleTV
                                        val titleView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.titleTV)
                                        if (titleView != null) {
                                            // adView fills two constructor parameters. bodyView,
                                            // ctaView, iconView, mediaView and titleView follow in
                                            // the order they were found.
                                            val binding = GoogleNativeAdMediaBinding(adView, adView, bodyView, ctaView,
                                                iconView, mediaView, titleView)
                                            return NativeAdMediaHolderA(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // With the order above, a layout missing both ctaTV and titleTV reports only ctaTV,
            // because the nesting stops at the first failure.
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        /**
         * The hooks are empty, as in the banner factories. The views built here need no start or
         * stop call before use.
         */
        override fun start() {}

        override fun reset() {}

        override fun getScaleType(): ImageView.ScaleType {
            return ImageView.ScaleType.CENTER_CROP
        }

        override fun show() {}

        override fun hide() {}

        override fun stop() {}
    }

    class AdmobNativeStyle301Factory : NativeAdFactory {
        /**
         * Same lookups as style 300, plus a mediaGroup ConstraintLayout check between mediaContent
         * and rlAd, for nine in all. A layout lacking only mediaGroup fails with that id, even
         * though the binding never receives the group.
         */
        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            val inf = LayoutInflater.from(context)

            val root = inf.inflate(R.layout.admob_native_style_301, parent, false)
            // Required children are looked up in order; the first one missing is reported.
            var missingId = R.id.adChoice
            if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.adChoice) != null) {
                // The root is cast to NativeAdView, and it fails the same way as in style 300 if
                // it is not one.
                val adView = root as NativeAdView
                missingId = R.id.bodyTV
                val bodyView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.bodyTV)
                if (bodyView != null) {
                    missingId = R.id.ctaTV
                    val ctaView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.ctaTV)
                    if (ctaView != null) {
                        missingId = R.id.iconIV
                        val iconView = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iconIV)
                        if (iconView != null) {
                            missingId = R.id.logoIconContainer
                            if (ViewBindings.findChildViewById<CardView>(root, R.id.logoIconContainer) != null) {
                                missingId = R.id.mediaContent
                                val mediaView = ViewBindings.findChildViewById<MediaView>(root, R.id.mediaContent)
                                if (mediaView != null) {
                                    missingId = R.id.mediaGroup
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.mediaGroup) != null) {
                                        missingId = R.id.rlAd
                                        if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlAd) != null) {
                                            missingId = R.id.titleTV
                                            val titleView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.titleTV)
                                            if (titleView != null) {
                                                // The binding gets the same seven arguments as in
                                                // style 300; the mediaGroup check adds nothing to
                                                // it.
                                                val binding = GoogleNativeAdMediaAltBinding(adView, adView, bodyView, ctaView,
                                                    iconView, mediaView, titleView)
                                                return NativeAdMediaHolderB(binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // missingId holds whichever of the nine ids was absent first; for a layout lacking
            // only rlAd it names rlAd.
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        override fun start() {}

        override fun reset() {}

        override fun getScaleType(): ImageView.ScaleType {
            return ImageView.ScaleType.CENTER_CROP
        }

        override fun show() {}

        override fun hide() {}

        override fun stop() {}
    }

    class AdmobNativeStyle302Factory : NativeAdFactory {
        /**
         * Performs the same nine checks as style 301 on the style-302 layout. The result is
         * NativeAdLayoutPrimary wrapped in NativeAdMediaHolderC.
         */
        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            val inf = LayoutInflater.from(context)

            val root = inf.inflate(R.layout.admob_native_style_302, parent, false)
            // Required children are looked up in order; the first one missing is reported.
            var missingId = R.id.adChoice
            if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.adChoice) != null) {
                val adView = root as NativeAdView
                missingId = R.id.bodyTV
                val bodyView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.bodyTV)
                if (bodyView != null) {
                    missingId = R.id.ctaTV
                    val ctaView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.ctaTV)
                    if (ctaView != null) {
                        missingId = R.id.iconIV
                        val iconView = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.iconIV)
                        if (iconView != null) {
                            missingId = R.id.logoIconContainer
                            if (ViewBindings.findChildViewById<CardView>(root, R.id.logoIconContainer) != null) {
                                missingId = R.id.mediaContent
                                val mediaView = ViewBindings.findChildViewById<MediaView>(root, R.id.mediaContent)
                                if (mediaView != null) {
                                    missingId = R.id.mediaGroup
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.mediaGroup) != null) {
                                        missingId = R.id.rlAd
                                        if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlAd) != null) {
                                            missingId = R.id.titleTV
                                            val titleView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.titleTV)
                                            if (titleView != null) {
                                                // The arguments mirror those of style 301: the root
                                                // twice, then the five asset views in lookup order.
                                                val binding = NativeAdLayoutPrimary(adView, adView, bodyView, ctaView,
                                                    iconView, mediaView, titleView)
                                                return NativeAdMediaHolderC(binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // As in the other hand-built factories, an absent view ends the call with
            // NullPointerException rather than a partial binding.
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        override fun start() {}

        override fun reset() {}

        override fun getScaleType(): ImageView.ScaleType {
            return ImageView.ScaleType.CENTER_CROP
        }

        override fun show() {}

        override fun hide() {}

        override fun stop() {}
    }
}
