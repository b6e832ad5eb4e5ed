package app.nativead.shower

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.anythink.nativead.api.ATNativeImageView
import com.anythink.nativead.api.ATNativeView

/**
 * The views that NativeAdBinder fills for one native ad layout.
 */
interface NativeAdLayout {
    val root: View
    val nativeView: ATNativeView
    val adContent: View
    val titleView: TextView
    val descView: TextView
    val iconContainer: FrameLayout
    val ctaView: TextView
    val logoContainer: FrameLayout
    /**
     * When null, the media step is skipped entirely and no main image is registered.
     */
    val mediaContainer: FrameLayout?
    val adChoiceView: ATNativeImageView
}
