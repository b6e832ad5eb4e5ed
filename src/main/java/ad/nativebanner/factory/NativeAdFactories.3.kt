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
import com.airbnb.lottie.d_2
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.internal.b_2
import com.ikeyboard.theme.pink.rgb.heart.R
import ads.binding.AnyThinkNativeBannerBinding
import ads.binding.AnyThinkNativeCardBinding
import ads.binding.GoogleNativeAdMediaAltBinding
import ads.binding.GoogleNativeAdMediaBinding
import ads.binding.NativeAdLayoutPrimary
import admobholder.AdmobNativeStyle300Holder
import admobholder.AdmobNativeStyle301Holder
import admobholder.AdmobNativeStyle302Holder
import app.ads.nativead.NativeAdBinding
import app.ads.nativead.NativeAdFactory
import app.nativead.shower.NativeAdLayout
import app.nativead.shower.NativeBindingFactory
import app.nativead2.ControllerProvider
import app.nativead2.NativeAdController
import telnonor.NativeBannerStyle200
import toponholder.ToponBannerStyle206Holder
import toponholder.ToponBannerStyle207Holder

object NativeAdFactories {
    /**
     * Every factory below shares this one inflater. The first createBinding call on any factory
     * fills it from that parent's context. Later calls reuse it even when their parent has a
     * different context. Java code can write the field directly. Setting it to null makes the next
     * createBinding rebuild it from that call's parent. Access is not synchronized, so two first
     * calls on different threads may each create an inflater, and the last write is kept.
     */
    @JvmField var inflater: LayoutInflater? = null

    @JvmField val admobBanner200Factory = AdmobBanner200Factory()
    @JvmField val defaultModelFactory = DefaultModelFactory()
    @JvmField val topOnNativeBanner200BinderFactory = TopOnNativeBanner200BinderFactory()
    @JvmField val admobBanner201Factory = AdmobBanner201Factory()
    @JvmField val gsonBridgeFactory = GsonBridgeFactory()
    @JvmField val topOnNativeBanner201BinderFactory = TopOnNativeBanner201BinderFactory()
    @JvmField val admobBanner202Factory = AdmobBanner202Factory()
    @JvmField val lottieFactory = LottieFactory()
    @JvmField val topOnNativeBanner202BinderFactory = TopOnNativeBanner202BinderFactory()
    @JvmField val admobBanner203Factory = AdmobBanner203Factory()
    @JvmField val gsonObjectFactory = GsonObjectProvider()
    @JvmField val topOnNativeBanner203BinderFactory = TopOnNativeBanner203BinderFactory()
    @JvmField val admobBannerStyle204Factory = AdmobBannerStyle204Factory()
    @JvmField val gsonMapFactory = GsonMapProvider()
    @JvmField val nativeBannerStyle204Factory = NativeBannerStyle204Factory()
    @JvmField val admobBannerStyle205Factory = AdmobBannerStyle205Factory()
    @JvmField val activityProvider = ActivityProvider()
    @JvmField val nativeBannerStyle205Factory = NativeBannerStyle205Factory()
    @JvmField val admobBannerStyle206Factory = AdmobBannerStyle206Factory()
    @JvmField val firstRendererProvider = FirstRendererProvider()
    @JvmField val toponNativeBannerStyle206Factory = ToponNativeBannerStyle206Factory()
    @JvmField val admobBannerStyle207Factory = AdmobBannerStyle207Factory()
    @JvmField val gsonRendererProvider = GsonRendererProvider()
    @JvmField val toponNativeBannerStyle207Factory = ToponNativeBannerStyle207Factory()
    @JvmField val admobBannerStyle208Factory = AdmobBannerStyle208Factory()
    @JvmField val mediaRendererProvider = MediaRendererProvider()
    @JvmField val topOnBanner208Factory = TopOnBanner208Factory()
    @JvmField val admobBannerStyle209Factory = AdmobBannerStyle209Factory()
    @JvmField val gsonAdapterProvider = GsonAdapterProvider()
    @JvmField val topOnBanner209Factory = TopOnBanner209Factory()
    @JvmField val admobNativeBanner210Creator = AdmobNativeBanner210Creator()
    @JvmField val gsonAdapterProvider1 = GsonAdapterProvider1()
    @JvmField val topOnBanner210Factory = TopOnBanner210Factory()
    @JvmField val admobNativeBanner211Creator = AdmobNativeBanner211Creator()
    @JvmField val gsonAdapterProvider2 = GsonAdapterProvider2()
    @JvmField val topOnBanner211Factory = TopOnBanner211Factory()
    @JvmField val admobNativeBanner215Creator = AdmobNativeBanner215Creator()
    @JvmField val gsonAdapterProvider3 = GsonAdapterProvider3()
    @JvmField val topOnBanner215Factory = TopOnBanner215Factory()
    @JvmField val adMobNativeBannerBinderFactory = AdMobNativeBannerBinderFactory()
    @JvmField val appCompatDelegateProvider = AppCompatDelegateProvider()
    @JvmField val topOnBanner217Factory = TopOnBanner217Factory()
    @JvmField val admobNativeStyle300Factory = AdmobNativeStyle300Factory()
    @JvmField val coreAdProviderFactory = CoreAdProviderFactory()
    @JvmField val toponNativeStyle300Factory = ToponNativeStyle300Factory()
    @JvmField val admobNativeStyle301Factory = AdmobNativeStyle301Factory()
    @JvmField val nativeAdRendererProviderFactory = NativeAdRendererProviderFactory()
    @JvmField val toponNativeStyle301Creator = ToponNativeStyle301Creator()
    @JvmField val admobNativeStyle302Factory = AdmobNativeStyle302Factory()
    @JvmField val interstitialAdProviderFactory = InterstitialAdProviderFactory()
    @JvmField val toponNativeStyle302Creator = ToponNativeStyle302Creator()
    @JvmField val adMobNative303Factory = AdMobNative303Factory()
    @JvmField val splashAdProviderFactory = SplashAdProviderFactory()
    @JvmField val toponNativeStyle303Creator = ToponNativeStyle303Creator()
    @JvmField val adMobNative304Factory = AdMobNative304Factory()
    @JvmField val rewardAdProviderFactory = RewardAdProviderFactory()
    @JvmField val toponNativeStyle304Creator = ToponNativeStyle304Creator()
    @JvmField val adMobNative305Factory = AdMobNative305Factory()
    @JvmField val defaultAdFactory = DefaultAdFactory()
    @JvmField val topOnNativeStyle305BinderFactory = TopOnNativeStyle305BinderFactory()

    class AdmobBanner200Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            // Copying the field to a local lets the null check smart-cast. Without it, the var
            // could be reassigned between the check and the use.
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            // attachToRoot is false, so the view comes back unattached and the caller adds it.
            // parent still supplies the layout params the root is inflated with.
            val root = inf.inflate(R.layout.admob_native_banner_style_200, parent, false)
            val binding = GoogleNativeAdMediaBinding.bind(root)
            return TopOnNativeBanner200Holder(binding)
        }
    }

    /**
     * Each call returns a new controller instance, and nothing is cached. Every provider below
     * follows this pattern.
     */
    class DefaultModelFactory : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle200()
        }
    }

    class TopOnNativeBanner200BinderFactory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.topon_native_banner_style_200, parent, false)
            val binding = AnyThinkNativeCardBinding.bind(root)
            return TopOnNativeBannerHolder200(binding)
        }
    }

    class AdmobBanner201Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.admob_native_banner_style_201, parent, false)
            val binding = GoogleNativeAdMediaBinding.bind(root)
            return AdmobNativeBanner201Holder(binding)
        }
    }

    class GsonBridgeFactory : ControllerProvider {
        override fun getController(): NativeAdController {
            return b_2()
        }
    }

    class TopOnNativeBanner201BinderFactory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.topon_native_banner_style_201, parent, false)
            val binding = AnyThinkNativeBannerBinding.bind(root)
            return TopOnNativeBannerHolder201(binding)
        }
    }

    class AdmobBanner202Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.admob_native_banner_style_202, parent, false)
            val binding = GoogleNativeAdMediaBinding.bind(root)
            // The binding type here matches the one the style 300 factory builds by hand, and the
            // result goes to AdmobNativeStyle300Holder.
            return AdmobNativeStyle300Holder(binding)
        }
    }

    class LottieFactory : ControllerProvider {
        override fun getController(): NativeAdController {
            return d_2()
        }
    }

    class TopOnNativeBanner202BinderFactory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.topon_native_banner_style_202, parent, false)
            val binding = AnyThinkNativeCardBinding.bind(root)
            return TopOnNativeBannerHolder202(binding)
        }
    }

    class AdmobBanner203Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.admob_native_banner_style_203, parent, false)
            val binding = GoogleNativeAdMediaBinding.bind(root)
            return NativeAdLayoutHolder203(binding)
        }
    }

    class GsonObjectProvider : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle203()
        }
    }

    class AdmobBannerStyle204Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.admob_native_banner_style_204, parent, false)
            val binding = GoogleNativeAdMediaBinding.bind(root)
            return NativeAdLayoutHolder204(binding)
        }
    }

    class TopOnNativeBanner203BinderFactory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.topon_native_banner_style_203, parent, false)
            val binding = AnyThinkNativeBannerBinding.bind(root)
            return TopOnNativeBannerHolder203(binding)
        }
    }

    class GsonMapProvider : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle204()
        }
    }

    class AdmobBannerStyle205Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.admob_native_banner_style_205, parent, false)
            val binding = GoogleNativeAdMediaBinding.bind(root)
            return NativeAdLayoutHolder205(binding)
        }
    }

    class ActivityProvider : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle205()
        }
    }

    class NativeBannerStyle204Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.native_banner_style_204, parent, false)
            val binding = GoogleNativeAdMediaAltBinding.bind(root)
            return NativeAdLayoutHolder204Alt(binding)
        }
    }

    class NativeBannerStyle205Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.native_banner_style_205, parent, false)
            val binding = GoogleNativeAdMediaAltBinding.bind(root)
            return NativeAdLayoutHolder205Alt(binding)
        }
    }

    class AdmobBannerStyle206Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.admob_native_banner_style_206, parent, false)
            val binding = GoogleNativeAdMediaBinding.bind(root)
            return NativeAdLayoutHolder206(binding)
        }
    }

    class FirstRendererProvider : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle206()
        }
    }

    /**
     * Requires adChoice, adContent, atAdLogo, atLogoContainer, bodyTV, ctaTV, iconContainer,
     * rlAdInfoGroup and titleTV, checked in that order.
     */
    class ToponNativeBannerStyle206Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.topon_native_banner_style_206, parent, false)
            // Required children are looked up in order; the first one missing is reported.
            var missingId = R.id.adChoice
            if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.adChoice) != null) {
                missingId = R.id.adContent
                val adContent = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.adContent)
                if (adContent != null) {
                    // This cast runs only after adChoice and adContent are found. A layout whose
                    // root is not an ATNativeView therefore fails here with ClassCastException,
                    // not with the missing-view exception at the end.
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
                                        // Neither rlAdInfoGroup nor adChoice is passed to the
                                        // binding. The layout still has to contain both, or this
                                        // method throws.
                                        if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlAdInfoGroup) != null) {
                                            missingId = R.id.titleTV
                                            val titleView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.titleTV)
                                            if (titleView != null) {
                                                // The root is passed as both the first and the third
                                                // constructor argument.
                                                val binding = AnyThinkNativeCardBinding(nativeView, adContent, nativeView, adLogo,
                                                    logoContainer, bodyView, ctaView, iconContainer, titleView)
                                                return ToponBannerStyle206Holder(binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This line is reached only when one lookup returned null. getResourceName gives the
            // full "package:type/entry" form, e.g. "<package>:id/ctaTV" when the CTA view is
            // absent.
            val resourceName = root.resources.getResourceName(missingId)
            // This uses the same exception type and message text as generated view-binding bind
            // methods, so a hand-checked layout and a bind() call fail in the same way.
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    class AdmobBannerStyle207Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.admob_native_banner_style_207, parent, false)
            val binding = GoogleNativeAdMediaBinding.bind(root)
            return NativeAdLayoutHolder207(binding)
        }
    }

    class GsonRendererProvider : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle207()
        }
    }

    /**
     * The checks are the same as in style 206, but the views are wrapped in
     * AnyThinkNativeBannerBinding instead of the card binding.
     */
    class ToponNativeBannerStyle207Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.topon_native_banner_style_207, parent, false)
            // Required children are looked up in order; the first one missing is reported.
            var missingId = R.id.adChoice
            if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.adChoice) != null) {
                missingId = R.id.adContent
                val adContent = ViewBindings.findChildViewById<RelativeLayout>(root, R.id.adContent)
                if (adContent != null) {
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
                                                val binding = AnyThinkNativeBannerBinding(nativeView, adContent, nativeView, adLogo,
                                                    logoContainer, bodyView, ctaView, iconContainer, titleView)
                                                return ToponBannerStyle207Holder(binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
    }

    class AdmobBannerStyle208Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.admob_native_banner_style_208, parent, false)
            val binding = NativeAdBannerLayoutBinding.bind(root)
            return NativeAdLayoutHolder208(binding)
        }
    }

    class MediaRendererProvider : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle208()
        }
    }

    class TopOnBanner208Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.topon_native_banner_style_208, parent, false)
            val binding = AnyThinkNativeBannerBinding.bind(root)
            // This is the same holder as style 207. It is also returned for TopOn styles 209, 210,
            // 211, 215 and 302, so a change to that holder affects all of them.
            return ToponBannerStyle207Holder(binding)
        }
    }

    class AdmobBannerStyle209Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.admob_native_banner_style_209, parent, false)
            val binding = NativeAdLayoutPrimary.bind(root)
            // AdmobNativeStyle302Holder is shared by styles 209, 210, 211, 215, 216 and 302. Each
            // of those layouts has to provide the views NativeAdLayoutPrimary binds.
            return AdmobNativeStyle302Holder(binding)
        }
    }

    class GsonAdapterProvider : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle209()
        }
    }

    class TopOnBanner209Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.topon_native_banner_style_209, parent, false)
            val binding = AnyThinkNativeBannerBinding.bind(root)
            return ToponBannerStyle207Holder(binding)
        }
    }

    class AdmobNativeBanner210Creator: NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.admob_native_banner_style_210, parent, false)
            val binding = NativeAdLayoutPrimary.bind(root)
            return AdmobNativeStyle302Holder(binding)
        }
    }

    class GsonAdapterProvider1 : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle210()
        }
    }

    class TopOnBanner210Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.topon_native_banner_style_210, parent, false)
            val binding = AnyThinkNativeBannerBinding.bind(root)
            return ToponBannerStyle207Holder(binding)
        }
    }

    class AdmobNativeBanner211Creator: NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.admob_native_banner_style_211, parent, false)
            val binding = NativeAdLayoutPrimary.bind(root)
            return AdmobNativeStyle302Holder(binding)
        }
    }

    class GsonAdapterProvider2 : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle211()
        }
    }

    class TopOnBanner211Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.topon_native_banner_style_211, parent, false)
            val binding = AnyThinkNativeBannerBinding.bind(root)
            return ToponBannerStyle207Holder(binding)
        }
    }

    class AdmobNativeBanner215Creator: NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.admob_native_banner_style_215, parent, false)
            val binding = NativeAdLayoutPrimary.bind(root)
            return AdmobNativeStyle302Holder(binding)
        }
    }

    class GsonAdapterProvider3 : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle215()
        }
    }

    class TopOnBanner215Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.topon_native_banner_style_215, parent, false)
            val binding = AnyThinkNativeBannerBinding.bind(root)
            return ToponBannerStyle207Holder(binding)
        }
    }

    class AdMobNativeBannerBinderFactory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.admob_native_banner_style_216, parent, false)
            val binding = NativeAdLayoutPrimary.bind(root)
            return AdmobNativeStyle302Holder(binding)
        }
    }

    class AppCompatDelegateProvider : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeBannerStyle216()
        }
    }

    class TopOnBanner217Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.topon_native_banner_style_217, parent, false)
            val binding = AnyThinkNativeBannerForegroundBinding.bind(root)
            return TopOnNativeBannerHolder217(binding)
        }
    }

    // ============ Native Renderer Factories ============
    
    class AdmobNativeStyle300Factory : NativeAdFactory {
        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.admob_native_style_300, parent, false)
            // Required children are looked up in order; the first one missing is reported.
            var missingId = R.id.adChoice
            if (ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.adChoice) != null) {
                // The cast runs after adChoice is found and before the other lookups. A root that
                // is not a NativeAdView throws ClassCastException here, not the missing-view
                // exception.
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
                            // logoIconContainer and rlAd, like adChoice, must exist but are not
                            // kept in the binding.
                            if (ViewBindings.findChildViewById<CardView>(root, R.id.logoIconContainer) != null) {
                                missingId = R.id.mediaContent
                                val mediaView = ViewBindings.findChildViewById<MediaView>(root, R.id.mediaContent)
                                if (mediaView != null) {
                                    missingId = R.id.rlAd
                                    if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlAd) != null) {
                                        missingId = R.id.titleTV
                                        val titleView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.titleTV)
                                        if (titleView != null) {
                                            // adView is passed as both the first and the second
                                            // argument.
                                            val binding = GoogleNativeAdMediaBinding(adView, adView, bodyView, ctaView,
                                                iconView, mediaView, titleView)
                                            return AdmobNativeStyle300Holder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        /**
         * These lifecycle hooks do nothing. The class has no fields, so there is nothing to set up
         * or release.
         */
        override fun onCreate() {}

        override fun onBind() {}

        /**
         * CENTER_CROP scales media to fill the MediaView and crops what overflows, with no bars.
         * For example, a 16:9 image in a square view loses its left and right edges.
         */
        override fun mediaScaleType(): ImageView.ScaleType {
            return ImageView.ScaleType.CENTER_CROP
        }

        override fun onShow() {}

        override fun onHide() {}

        override fun onRelease() {}
    }

    class CoreAdProviderFactory : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeStyle300()
        }
    }

    class ToponNativeStyle300Factory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.topon_native_banner_style_300, parent, false)
            val binding = AnyThinkNativeCardBinding.bind(root)
            // ToponBannerStyle206Holder is also returned for TopOn styles 206, 301, 303 and 305,
            // all through AnyThinkNativeCardBinding.
            return ToponBannerStyle206Holder(binding)
        }
    }

    /**
     * Same lookups as style 300, plus a required mediaGroup between mediaContent and rlAd.
     */
    class AdmobNativeStyle301Factory : NativeAdFactory {
        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.admob_native_style_301, parent, false)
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
                                    // Styles 301 and 302 also require mediaGroup, which the style
                                    // 300 factory never checks.
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.mediaGroup) != null) {
                                        missingId = R.id.rlAd
                                        if (ViewBindings.findChildViewById<RelativeLayout>(root, R.id.rlAd) != null) {
                                            missingId = R.id.titleTV
                                            val titleView = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.titleTV)
                                            if (titleView != null) {
                                                val binding = GoogleNativeAdMediaAltBinding(adView, adView, bodyView, ctaView,
                                                    iconView, mediaView, titleView)
                                                return AdmobNativeStyle301Holder(binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        override fun onCreate() {}

        override fun onBind() {}

        override fun mediaScaleType(): ImageView.ScaleType {
            return ImageView.ScaleType.CENTER_CROP
        }

        override fun onShow() {}

        override fun onHide() {}

        override fun onRelease() {}
    }

    class NativeAdRendererProviderFactory : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeStyle301()
        }
    }

    class ToponNativeStyle301Creator : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.topon_native_banner_style_301, parent, false)
            val binding = AnyThinkNativeCardBinding.bind(root)
            return ToponBannerStyle206Holder(binding)
        }
    }

    class AdmobNativeStyle302Factory : NativeAdFactory {
        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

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
                                                val binding = NativeAdLayoutPrimary(adView, adView, bodyView, ctaView,
                                                    iconView, mediaView, titleView)
                                                return AdmobNativeStyle302Holder(binding)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        override fun onCreate() {}

        override fun onBind() {}

        override fun mediaScaleType(): ImageView.ScaleType {
            return ImageView.ScaleType.CENTER_CROP
        }

        override fun onShow() {}

        override fun onHide() {}

        override fun onRelease() {}
    }

    class InterstitialAdProviderFactory : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeStyle302()
        }
    }

    class ToponNativeStyle302Creator : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.topon_native_banner_style_302, parent, false)
            val binding = AnyThinkNativeBannerBinding.bind(root)
            return ToponBannerStyle207Holder(binding)
        }
    }

    class AdMobNative303Factory : NativeAdFactory {
        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.admob_native_style_303, parent, false)
            val binding = GoogleNativeAdMediaAltBinding.bind(root)
            // Styles 303 and 305 reuse the style 301 binding type and holder.
            return AdmobNativeStyle301Holder(binding)
        }

        override fun onCreate() {}

        override fun onBind() {}

        override fun mediaScaleType(): ImageView.ScaleType {
            return ImageView.ScaleType.CENTER_CROP
        }

        override fun onShow() {}

        override fun onHide() {}

        override fun onRelease() {}
    }

    class SplashAdProviderFactory : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeStyle303()
        }
    }

    class ToponNativeStyle303Creator : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.topon_native_banner_style_303, parent, false)
            val binding = AnyThinkNativeCardBinding.bind(root)
            return ToponBannerStyle206Holder(binding)
        }
    }

    class AdMobNative304Factory : NativeAdFactory {
        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.admob_native_style_304, parent, false)
            val binding = NativeAdBannerLayoutBinding.bind(root)
            // This reuses style 208's binding type and holder, so layout 304 must carry the same
            // views that NativeAdBannerLayoutBinding expects for layout 208.
            return NativeAdLayoutHolder208(binding)
        }

        override fun onCreate() {}

        override fun onBind() {}

        override fun mediaScaleType(): ImageView.ScaleType {
            return ImageView.ScaleType.CENTER_CROP
        }

        override fun onShow() {}

        override fun onHide() {}

        override fun onRelease() {}
    }

    class RewardAdProviderFactory : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeStyle304()
        }
    }

    class ToponNativeStyle304Creator : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.topon_native_banner_style_304, parent, false)
            val binding = AnyThinkNativeBannerBinding.bind(root)
            // This shares TopOnNativeBannerHolder203 with TopOn style 203.
            return TopOnNativeBannerHolder203(binding)
        }
    }

    class AdMobNative305Factory : NativeAdFactory {
        override fun createBinding(parent: ViewGroup): NativeAdBinding {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.admob_native_style_305, parent, false)
            val binding = GoogleNativeAdMediaAltBinding.bind(root)
            return AdmobNativeStyle301Holder(binding)
        }

        override fun onCreate() {}

        override fun onBind() {}

        override fun mediaScaleType(): ImageView.ScaleType {
            return ImageView.ScaleType.CENTER_CROP
        }

        override fun onShow() {}

        override fun onHide() {}

        override fun onRelease() {}
    }

    class DefaultAdFactory : ControllerProvider {
        override fun getController(): NativeAdController {
            return NativeStyle305()
        }
    }

    /**
     * Shares ToponBannerStyle206Holder and the card binding with TopOn styles 206, 300, 301 and
     * 303.
     */
    class TopOnNativeStyle305BinderFactory : NativeBindingFactory {
        override fun createBinding(parent: ViewGroup): NativeAdLayout {
            val context = parent.context
            var inf = inflater
            if (inf == null) {
                inf = LayoutInflater.from(context)
                inflater = inf
            }

            val root = inf.inflate(R.layout.topon_native_banner_style_305, parent, false)
            val binding = AnyThinkNativeCardBinding.bind(root)
            return ToponBannerStyle206Holder(binding)
        }
    }
}
