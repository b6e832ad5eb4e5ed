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

class BlurBackgroundTask(val obj0: Any?, val obj1: Any?, val opCode: Int): Runnable {
    override fun run() {
        when (opCode) {
            0 -> {
                val t = (obj0 as CameraManagerWrapper.AvailabilityCallbackExecutor).callback
                (obj1 as String).let(t::onCameraAvailable)
            }
            1 -> gc_2.p((obj0 as AppLovinAdVideoPlaybackListener), obj1 as AppLovinAd)
            2 -> {
                re_2.b(obj0 as re_2, obj1 as Context)
            }
            3 -> {
                com.applovin.impl.sdk.o_2.b((obj0 as com.applovin.impl.sdk.o_2), obj1 as Long?)
            }
            else -> {
                // These casts smart-cast obj0 and obj1 for the rest of the branch, or throw
                // ClassCastException.
                obj0 as AppCompatImageView
                obj1 as StyleThemeResult

                // width and height are read now, so they are 0 if the view has not been laid out.
                val context = obj0.context
                // Only an Activity context passes. Any other context skips loading.
                val activity = if (context is Activity) context else null
                // Skips loading into a finishing or destroyed activity.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    Glide.with(obj0).load(obj1.background)
                        .transform(BlurTransformation(obj0.width, obj0.height), OverlayTransformation()).into(obj0)
                }
            }
        }
    }


}
