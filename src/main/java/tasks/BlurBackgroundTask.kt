/*
 * Runnable that defers one of five actions chosen by opCode, casting target and argument to the
 * types that action expects, so a mismatched pair throws ClassCastException. The first four hand
 * the argument to a camera availability callback or a static helper; the default loads a blurred,
 * overlaid background into an image view through Glide.
 */
package tasks

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import app.tryout.ui.StyleThemeResult
import com.applovin.impl.gc_2
import com.applovin.impl.re_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.bumptech.glide.Glide
import transform.BlurTransformation
import transform.OverlayTransformation

class BlurBackgroundTask(val target: Any?, val argument: Any?, val opCode: Int): Runnable {
    override fun run() {
        when (opCode) {
            0 -> {
                val callback = (target as CameraManagerWrapper.AvailabilityCallbackExecutor).callback
                (argument as String).let(callback::onCameraAvailable)
            }
            1 -> gc_2.p((target as AppLovinAdVideoPlaybackListener), argument as AppLovinAd)
            2 -> {
                re_2.b(target as re_2, argument as Context)
            }
            3 -> {
                com.applovin.impl.sdk.o_2.b((target as com.applovin.impl.sdk.o_2), argument as Long?)
            }
            else -> {
                // These casts smart-cast target and argument for the rest of the branch, or throw
                // ClassCastException.
                target as AppCompatImageView
                argument as StyleThemeResult

                val context = target.context
                val activity = if (context is Activity) context else null
                // Skips the load unless the view's context is an Activity that is neither
                // finishing nor destroyed.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    // The blur uses the view's width and height at run time, so a view not yet
                    // laid out passes zeros.
                    Glide.with(target).load(argument.background)
                        .transform(BlurTransformation(target.width, target.height), OverlayTransformation()).into(target)
                }
            }
        }
    }


}
