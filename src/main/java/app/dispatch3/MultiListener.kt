package app.dispatch3

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import com.applovin.impl.tl_2
import com.ikeyboard.theme.pink.rgb.heart.R
import com.vungle.ads.BannerView
import com.vungle.ads.internal.ImpressionTracker
import app.dialog.general.GeneralDialogFragment
import events.CategoryFragment
import functions.ResultCallback
import futures.CallbackRegistry
import app.util3.ActivityLauncher
import media.ListenerHost
import app.photo.ActivityActionLambda
import app.photo.ActivityActionLambdaAlt
import app.photo.ConstantTrue
import app.photo.ConstantTrueAlt
import app.photo.ImagePicker
import playback.PlaybackListener
import playback.PlaybackUtils
import player.PlayerBase
import app.dispatch2.MultiCallRunnable
import tracks.TrackSelectionParameters

/**
 * Implements several callback interfaces. Each override casts owner to the type it needs, so an
 * instance must only be registered where owner matches. kind is read by invoke, and by
 * onActivityResult (4: camera permissions, any other kind: gallery permissions).
 */
class MultiListener(
    val owner: Any?,
    val kind: Int,
) : CallbackRegistry.CaptureCallback,
    ListenerHost.ListenerBridge,
    ResultCallback,
    CategoryFragment.CategoryFragmentCompanion,
    ActivityResultCallback<Any?>,
    ImpressionTracker.ImpressionListener {
    override fun onActivityResult(result: Any?) {
        if (kind == 4) {
            onCameraPermissionResult(result)
            return
        }
        val picker = owner as ImagePicker
        val grants = result as Map<*, *>
        // An empty result map counts as granted, because all() is true on an empty collection. A
        // non-Boolean value throws.
        val granted =
            grants.values.all {
                val flag = it as Boolean
                flag
            }
        if (granted) {
            // Returns early, so the explanation dialog appears only when some permission was
            // refused.
            ActivityLauncher.launch(picker.pickImageLauncher, "image/*")
            return
        }
        val activity = picker.fragment.requireActivity()
        val hint =
            picker.getFormattedString(
                R.string.diy_permission_camera_hint_text,
                picker.getFormattedString(com.zalrara.modulesystem.R.string.app_name),
            )
        val builder = GeneralDialogFragment.Builder
        builder.setContent(hint)
        builder.setNegativeText(picker.getFormattedString(R.string.diy_permission_negative))
        builder.setNegativeClick(ConstantTrueAlt)
        builder.setPositiveText(picker.getFormattedString(R.string.diy_permission_positive))
        builder.setPositiveColor(R.color.diy_permission_positive_color)
        builder.setPositiveClick(ActivityActionLambdaAlt(activity))
        val dialog = builder.build()
        dialog.show(picker.fragment.childFragmentManager, "PermissionDialog")
    }

    /** Moved from app.callbacks2.ListenerAdapter: the image picker's camera permissions. */
    private fun onCameraPermissionResult(output: Any?) {
        val imagePicker = owner as ImagePicker
        val map = output as Map<String?, Boolean>
        // Camera opens only when every requested permission was granted
        if (map.isEmpty() || map.values.all { it }) {
            imagePicker.launchCamera()
        } else {
            // requireActivity throws if the picker's fragment is no longer attached.
            val activity = imagePicker.compatFragment.requireActivity()
            val appName = imagePicker.getFormattedString(com.zalrara.modulesystem.R.string.app_name)
            val builder = GeneralDialogFragment.Builder
            builder.setContent(imagePicker.getFormattedString(com.ikeyboard.theme.pink.rgb.heart.R.string.diy_permission_camera_hint_text, appName))
            builder.setNegativeText(imagePicker.getFormattedString(com.ikeyboard.theme.pink.rgb.heart.R.string.diy_permission_negative))
            builder.setNegativeClick(ConstantTrue)
            builder.setPositiveText(imagePicker.getFormattedString(com.ikeyboard.theme.pink.rgb.heart.R.string.diy_permission_positive))
            builder.setPositiveColor(com.ikeyboard.theme.pink.rgb.heart.R.color.diy_permission_positive_color)
            builder.setPositiveClick(ActivityActionLambda(activity))
            val dialog = builder.build()
            dialog.showDialog(imagePicker.compatFragment.childFragmentManager, "PermissionDialog")
        }
    }

    override fun invoke(value: Any?) {
        // kind 1 reports a video size and kind 2 forwards an event. Any other value treats owner
        // as TrackSelectionParameters.
        when (kind) {
            1 -> {
                val size = owner as VideoSize
                (value as Player.Listener).onVideoSizeChanged(size)
            }
            2 -> PlaybackUtils.forwardEvent(owner as PlaybackListener.EventTime, value as PlaybackListener)
            else -> {
                val parameters = owner as TrackSelectionParameters
                (value as PlayerBase.Listener).onTrackSelectionParametersChanged(parameters)
            }
        }
    }

    override fun apply(value: Any?): Any? =
        com.applovin.impl.sdk.ad.b_2.R(owner as com.applovin.impl.sdk.ad.b_2, value as tl_2)

    override fun attachEntry(entry: CallbackRegistry.Entry): Any {
        val viewModel = owner as StickerPreviewViewModel
        val executor = viewModel.executor
        // The work is handed to the view model's executor. The returned string is a fixed label,
        // not a result of that work.
        executor.execute(MultiCallRunnable(viewModel, entry, 1))
        return "addCaptureRequestOptions"
    }

    override fun onImpression(impressedView: View) = BannerView.a(owner as BannerView, impressedView)
}
