/*
 * Creates the binding for AdMob native layout 305. createBinding inflates the layout for the given
 * parent, confirms that every required child ID resolves to a view of the expected class, and
 * passes the kept views to a NativeAdLayoutWide. A NativeAdViewHolderAlt then wraps it. Any failed
 * lookup throws before a binding is built. Nothing is stored on the instance, and the start, stop,
 * reset, show and hide hooks are empty.
 */
package ad.nativebanner.factory

import ads.nativead.NativeAdViewHolderAlt
import app.ads.nativead.NativeAdBinding
import app.ads.nativead.NativeAdFactory
import ads.binding.NativeAdLayoutWide
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.ikeyboard.theme.pink.rgb.heart.R
import androidx.viewbinding.ViewBindings

class AdMobNative305Factory : NativeAdFactory {

    override fun createBinding(parent: ViewGroup): NativeAdBinding {
        val context = parent.context
        // The inflater is taken from this parent's context on every call, so inflation uses that
        // context and its theme.
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false: parent only shapes the root's layout params, and the
        // view is returned detached.
        val view = inflater.inflate(R.layout.admob_native_style_305, parent, false)
        // adChoice, logoIconContainer, mediaGroup and rlAd are only checked for presence.
        ViewBindings.findChildViewById(view, R.id.adChoice) as AppCompatTextView? ?: let {
            // If adChoice is absent, the thrown message ends with the resource name for adChoice.
            // Every lookup below reports its own ID the same way.
            val missingId: String = view.getResources().getResourceName(R.id.adChoice)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // This cast needs the layout's root to be a NativeAdView; otherwise ClassCastException is
        // thrown, and only after adChoice was found.
        val root = view as NativeAdView
        val bodyTV = ViewBindings.findChildViewById(view, R.id.bodyTV) as AppCompatTextView? ?: let {
            val missingId: String = view.getResources().getResourceName(R.id.bodyTV)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val ctaTV = ViewBindings.findChildViewById(view, R.id.ctaTV) as AppCompatTextView? ?: let {
            val missingId: String = view.getResources().getResourceName(R.id.ctaTV)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val iconIV = ViewBindings.findChildViewById(view, R.id.iconIV) as AppCompatImageView? ?: let {
            val missingId: String = view.getResources().getResourceName(R.id.iconIV)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        ViewBindings.findChildViewById(view, R.id.logoIconContainer) as CardView? ?: let {
            val missingId: String = view.getResources().getResourceName(R.id.logoIconContainer)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // mediaContent must be a MediaView. A view of another class under this ID throws
        // ClassCastException rather than reaching the NullPointerException path.
        val mediaContent = ViewBindings.findChildViewById(view, R.id.mediaContent) as MediaView? ?: let {
            val missingId: String = view.getResources().getResourceName(R.id.mediaContent)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        ViewBindings.findChildViewById(view, R.id.mediaGroup) as ConstraintLayout? ?: let {
            val missingId: String = view.getResources().getResourceName(R.id.mediaGroup)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        ViewBindings.findChildViewById(view, R.id.rlAd) as RelativeLayout? ?: let {
            val missingId: String = view.getResources().getResourceName(R.id.rlAd)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        val titleTV = ViewBindings.findChildViewById(view, R.id.titleTV) as AppCompatTextView? ?: let {
            val missingId: String = view.getResources().getResourceName(R.id.titleTV)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }
        // The same root is given for both first parameters. Since bodyTV, ctaTV and titleTV are
        // all AppCompatTextView, the compiler cannot catch them being passed in the wrong order.
        val binding = NativeAdLayoutWide(
            root,
            root,
            bodyTV,
            ctaTV,
            iconIV,
            mediaContent,
            titleTV,
        )
        // The holder, not NativeAdLayoutWide itself, is returned as the NativeAdBinding.
        return NativeAdViewHolderAlt(binding)
    }

    override fun start() {

    }

    override fun stop() {
    }

    /**
     * Always CENTER_CROP, regardless of which ad is shown.
     */
    override fun getScaleType(): ImageView.ScaleType {
        return ImageView.ScaleType.CENTER_CROP
    }

    override fun reset() {
    }

    /**
     * show and hide, like reset, start and stop, do nothing, so visibility is not changed by this
     * factory.
     */
    override fun show() {
    }

    override fun hide() {
    }
}
