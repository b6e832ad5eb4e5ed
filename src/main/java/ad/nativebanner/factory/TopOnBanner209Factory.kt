/*
 * Builds the binding for TopOn native banner layout 209. createBinding inflates that layout for
 * the given parent, verifies each required child ID in a fixed order, and passes the kept views to
 * an AnyThinkNativePanelBinding. A NativeAdBinderOne then wraps it as the returned NativeAdLayout.
 * The first missing ID throws, so no binding is built from an incomplete layout. The factory
 * stores nothing between calls.
 */
package ad.nativebanner.factory

import ads.binding.AnyThinkNativePanelBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.nativead.shower.NativeAdLayout
import app.nativead.shower.NativeBindingFactory
import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeView
import com.ikeyboard.theme.pink.rgb.heart.R
import ui.nativead.NativeAdBinderOne
import androidx.viewbinding.ViewBindings

class TopOnBanner209Factory: NativeBindingFactory {

    override fun createBinding(parent: ViewGroup): NativeAdLayout {
        val context = parent.context
        // The inflater is taken from this parent's context on every call, so inflation uses that
        // context and its theme.
        val inflater = LayoutInflater.from(context)
        // With attachToRoot false, the inflated tree is returned detached; parent only determines
        // its layout params.
        val view = inflater.inflate(R.layout.topon_native_banner_style_209, parent, false)
        // adChoice and rlAdInfoGroup are only checked for presence.
        ViewBindings.findChildViewById(view, R.id.adChoice) as AppCompatTextView? ?: let {
            // The failure message includes the resource name of the missing ID, e.g. adChoice's
            // name when that view is absent.
            val missingId: String = view.getResources().getResourceName(R.id.adChoice)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val adContent = ViewBindings.findChildViewById(view, R.id.adContent) as RelativeLayout? ?: let {
            val missingId: String = view.getResources().getResourceName(R.id.adContent)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // Cast happens after adChoice and adContent are found. A root that is not an ATNativeView
        // then throws ClassCastException.
        val root = view as ATNativeView
        val atAdLogo = ViewBindings.findChildViewById(view, R.id.atAdLogo) as ATNativeImageView? ?: let {
            val missingId: String = view.getResources().getResourceName(R.id.atAdLogo)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val atLogoContainer = ViewBindings.findChildViewById(view, R.id.atLogoContainer) as FrameLayout? ?: let {
            val missingId: String = view.getResources().getResourceName(R.id.atLogoContainer)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val bodyTV = ViewBindings.findChildViewById(view, R.id.bodyTV) as AppCompatTextView? ?: let {
            val missingId: String = view.getResources().getResourceName(R.id.bodyTV)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val ctaTV = ViewBindings.findChildViewById(view, R.id.ctaTV) as AppCompatTextView? ?: let {
            val missingId: String = view.getResources().getResourceName(R.id.ctaTV)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // `as CardView?` lets only null through to the NullPointerException branch; a view of a
        // different class throws ClassCastException.
        val iconContainer = ViewBindings.findChildViewById(view, R.id.iconContainer) as CardView? ?: let {
            val missingId: String = view.getResources().getResourceName(R.id.iconContainer)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // Checked after iconContainer and before titleTV. A layout lacking both this view and
        // titleTV therefore reports rlAdInfoGroup.
        ViewBindings.findChildViewById(view, R.id.rlAdInfoGroup) as RelativeLayout? ?: let {
            val missingId: String = view.getResources().getResourceName(R.id.rlAdInfoGroup)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val titleTV = ViewBindings.findChildViewById(view, R.id.titleTV) as AppCompatTextView? ?: let {
            val missingId: String = view.getResources().getResourceName(R.id.titleTV)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // root appears as both the first and the third argument. The order must match
        // AnyThinkNativePanelBinding's constructor, because the three text views share one type
        // and a swap would still compile.
        val binding = AnyThinkNativePanelBinding(
            root,
            adContent,
            root,
            atAdLogo,
            atLogoContainer,
            bodyTV,
            ctaTV,
            iconContainer,
            titleTV,
        )
        return NativeAdBinderOne(binding)
    }


}
