/*
 * Builds the style-205 banner binding. It inflates the layout detached from the parent, finds each
 * required child in a set order, and wraps them in an AtNativeAdLayoutFlat inside a
 * NativeAdHolderF. The lookups nest, so a later view is searched only when every earlier one
 * exists. The first absent id is captured as missingId. When nothing is missing the function
 * returns from the innermost branch; otherwise control reaches the final throw.
 */
package ad.nativebanner.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import ads.binding.AtNativeAdLayoutFlat
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeView
import com.ikeyboard.theme.pink.rgb.heart.R
import ui.nativead.NativeAdHolderF
import app.nativead.shower.NativeAdLayout
import app.nativead.shower.NativeBindingFactory
import androidx.viewbinding.ViewBindings

class NativeBannerStyle205Factory : NativeBindingFactory {
    override fun createBinding(parent: ViewGroup): NativeAdLayout {
        val context = parent.context
        // The inflater is taken from the parent's context on every call, so views get that
        // context's theme and no context is held beyond the call.

        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.topon_native_banner_style_205, parent, false)

        // Id of the first required view that the layout lacks
        val missingId = if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.adChoice) == null) {
            // Only the presence of adChoice matters here; the found view is dropped and never
            // reaches the layout object.
            R.id.adChoice
        } else {
            val adContent = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.adContent)
            if (adContent == null) {
                R.id.adContent
            } else {
                // This cast is reached only once adChoice and adContent exist. Missing either
                // gives the NullPointerException at the end, whereas a root of another type gives
                // a ClassCastException at this line.
                val nativeView = rootView as ATNativeView
                val atAdLogo = ViewBindings.findChildViewById<ATNativeImageView>(rootView, R.id.atAdLogo)
                if (atAdLogo == null) {
                    R.id.atAdLogo
                } else {
                    val atLogoContainer = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.atLogoContainer)
                    if (atLogoContainer == null) {
                        R.id.atLogoContainer
                    } else {
                        val bodyTV = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.bodyTV)
                        if (bodyTV == null) {
                            R.id.bodyTV
                        } else {
                            val ctaTV = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.ctaTV)
                            if (ctaTV == null) {
                                R.id.ctaTV
                            } else {
                                val iconContainer = ViewBindings.findChildViewById<CardView>(rootView, R.id.iconContainer)
                                if (iconContainer == null) {
                                    R.id.iconContainer
                                } else {
                                    val titleTV = ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.titleTV)
                                    if (titleTV == null) {
                                        R.id.titleTV
                                    } else {
                                        // This line runs only if all eight required views were
                                        // found. The same root ATNativeView is passed as both the
                                        // first and third argument, and lookups cover descendants
                                        // only, not the root.
                                        return NativeAdHolderF(
                                            AtNativeAdLayoutFlat(
                                                nativeView,
                                                adContent,
                                                nativeView,
                                                atAdLogo,
                                                atLogoContainer,
                                                bodyTV,
                                                ctaTV,
                                                iconContainer,
                                                titleTV
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The text holds the full resource name of the first missing id. For example, a layout
        // lacking only ctaTV yields a message naming ctaTV.
        throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId))
    }
}
