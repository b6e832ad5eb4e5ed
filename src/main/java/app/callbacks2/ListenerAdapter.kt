package app.callbacks2

import ads.topon.reward.TopOnRewardedAd
import android.app.Activity
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdRevenueListener
import com.zalrara.modulesystem.R
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.widget.setGone
import ai.unlock.AiUnlockAgainDialogFragment
import app.util2.GlobalFlags
import app.diy.ai.DiyAiHelper
import app.torrazo.track.TorraZoTracker
import app.product.DiyAiUnlockRwProduct
import app.track.TrackEventLogger
import app.track.TrackExtras
import app.photo.ImagePicker
import app.photo.ConstantTrue
import app.photo.ActivityActionLambda
import app.dialog.general.GeneralDialogFragment
import ads.topon.TopOnBannerAd
import app.topon.TopOnConfig
import app.callbacks2.m_2
import sb.n_2
import sb.o1_2

// Each instance serves one callback; kind picks the branch of onActivityResult
class ListenerAdapter(private val target: Any, private val kind: Int) : pb.b_2.a_2<Any?>,
    ud.s_2.a_2<Any?>, com.google.android.exoplayer2.source.rtsp.b_2.a_2, ActivityResultCallback<Any?>, ATAdRevenueListener {
    /**
     * Kind 3 handles the reward launcher result for the unlock dialog; every other kind treats
     * output as a permission-result map for the image picker.
     */
    override fun onActivityResult(output: Any?) {
        when (kind) {
            3 -> {
                // For kind 3 the target must be an AiUnlockAgainDialogFragment, or this cast
                // throws.
                val sheetFragment = target as AiUnlockAgainDialogFragment
                val result = output as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    if (GlobalFlags.isDebug) {
                        Log.d(sheetFragment.logTag, "launcher: successful")
                    }
                    // An OK result with no intent data does nothing further.
                    result.data?.let { data ->
                        val isSuccess = data.getBooleanExtra("galvedex_reward_result", false)
                        val requestCode = data.getIntExtra("request", 0)
                        if (GlobalFlags.isDebug) {
                            Log.d(sheetFragment.logTag, "request code = $requestCode, isSuccess = $isSuccess")
                        }
                        // Only request code 2 changes unlock state; any other code is at most
                        // logged.
                        if (requestCode == 2) {
                            if (isSuccess) {
                                sheetFragment.startUnlock()
                                sheetFragment.context?.let { context ->
                                    val enterType = if (requestCode == 1) "reward_video" else "reward_video_timeout"
                                    val spec = TrackSpec()
                                    spec.putExtra("page_name", TorraZoTracker.pageName)
                                    spec.putExtra("enter_type", enterType)
                                    spec.putExtra("oid", DiyAiUnlockRwProduct.oid)
                                    val extra = TrackExtras.newBuilder(context)
                                    // Every tracked extra key and value must be a String, or the
                                    // casts below throw.
                                    val iterator = com.android.billingclient.api.e_2.d(spec)
                                    while (iterator.hasNext()) {
                                        val entry = iterator.next() as Map.Entry<*, *>
                                        extra.put(entry.key as String, entry.value as String)
                                    }
                                    TrackEventLogger.log("galvedex_reward", "click", extra)
                                }
                            } else {
                                // The binding must still exist here, or the non-null assertion
                                // throws.
                                sheetFragment.binding!!.progressLoading.root.setGone()
                            }
                            // Runs for both outcomes, so the task flag follows the reward result.
                            DiyAiHelper.setTaskActive(isSuccess)
                        }
                    }
                } else {
                    if (GlobalFlags.isDebug) {
                        Log.e(sheetFragment.logTag, "launcher: User Canceled")
                    }
                }
            }

            else -> {
                val imagePicker = target as ImagePicker
                val map = output as Map<String?, Boolean>
                // Camera opens only when every requested permission was granted
                if (map.isEmpty() || map.values.all { it }) {
                    imagePicker.launchCamera()
                } else {
                    // requireActivity throws if the picker's fragment is no longer attached.
                    val activity = imagePicker.compatFragment.requireActivity()
                    val appName = imagePicker.getFormattedString(R.string.app_name)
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
        }
    }

    override fun execute(): Any? {
        val initializer = target as m_2
        // Every item from initializer.b.E() gets the same argument 1; the method always returns
        // null.
        for (context in initializer.b.E()) {
            initializer.c.b(context, 1)
        }
        return null
    }

    override fun onAdRevenuePaid(atAdInfo: ATAdInfo?) {
        // The delegate oid wins; the ad's own oid is used only when it is null.
        val oid = when (kind) {
            4 -> (target as TopOnRewardedAd).let { it.delegateOid ?: it.oid }
            else -> (target as TopOnBannerAd).let { it.delegateOid ?: it.oid }
        }
        TopOnConfig.notifyRevenue(oid, atAdInfo)
    }

    override fun invoke(listener: Any?) {
        // target must be an n_2 and listener an o1_2.c_2, or the casts throw.
        val deviceInfo = target as n_2
        (listener as o1_2.c_2).onDeviceInfoChanged(deviceInfo)
    }
}
