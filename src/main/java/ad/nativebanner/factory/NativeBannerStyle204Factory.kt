/*
 * Inflates the style-204 banner layout without attaching it to the parent, so the caller must add
 * the root view itself. It then looks up each required child view in a fixed order and wraps them
 * in an AtNativeAdLayoutTall inside a NativeAdHolderE. Each lookup runs only after the one before
 * it succeeds, so the first absent id becomes missingId. Success returns from deep inside the
 * chain; any gap falls through to the throw at the end.
 */
package ad.nativebanner.factory

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import ads.binding.AtNativeAdLayoutTall
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeView
import com.ikeyboard.theme.pink.rgb.heart.R
import ui.nativead.NativeAdHolderE
import app.nativead.shower.NativeAdLayout
import app.nativead.shower.NativeBindingFactory
import androidx.viewbinding.ViewBindings

class NativeBannerStyle204Factory : NativeBindingFactory {
    override fun createBinding(parent: ViewGroup): NativeAdLayout {
        val context = parent.context
        // The inflater is taken from the parent's context on every call, so views get that
        // context's theme and no context is held beyond the call.

        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.topon_native_banner_style_204, parent, false)

        // Id of the first required view that the layout lacks
        val missingId = if (ViewBindings.findChildViewById<AppCompatTextView>(rootView, R.id.adChoice) == null) {
            // adChoice is only checked for presence; its view is neither kept nor passed to the
            // layout object.
            R.id.adChoice
        } else {
            val adContent = ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.adContent)
            if (adContent == null) {
                R.id.adContent
            } else {
                // The cast runs only after adChoice and adContent are found. A layout missing
                // either fails with the NullPointerException below, while a root that is not an
                // ATNativeView throws ClassCastException here.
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
                                        // Reached only when all eight lookups succeed. The root
                                        // ATNativeView fills both the first and third arguments,
                                        // and findChildViewById searches below the root, never
                                        // matching the root itself.
                                        return NativeAdHolderE(
                                            AtNativeAdLayoutTall(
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
        // The message uses the full resource name of missingId. For example, if atAdLogo is absent
        // after adChoice and adContent are found, the message names atAdLogo.
        throw NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(missingId))
    }
}
