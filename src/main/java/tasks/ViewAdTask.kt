/*
 * Runnable that runs one of twelve deferred actions on a single target chosen by opCode; the
 * target is cast to the type each action expects, so a wrong type throws ClassCastException.
 * Actions include releasing a handle, notifying a listener, stopping a loading state and tracking
 * a page. Opcode 10 focuses the chat input, applies britenix extras at most once per view model,
 * then shows the keyboard.
 */
package tasks

import android.os.Bundle
import app.ui.binding.TryoutBinding
import com.appsflyer.internal.AFe1wSDK
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.vungle.ads.internal.BannerAdImpl
import com.vungle.ads.internal.`BannerAdImpl$adPlayCallback$1`
import content.ContentPage
import dispatch.ReleasableHandle
import feature.FeatureToggle
import app.ad.FeatureFlags
import invalidation.InvalidationClient
import app.britenix.BritenixType
import wallpaper.WallpaperHomeFragment

/**
 * Runs one of several deferred actions on [target], selected by [opCode].
 */
class ViewAdTask(val target: Any?, val opCode: Int): Runnable {

    override fun run() {
        when (opCode) {
            0 -> {
                (target as CameraManagerWrapper.AvailabilityCallbackExecutor).callback.onCameraAccessPrioritiesChanged()
            }
            1 -> {
                (target as ReleasableHandle).release()
            }
            2 -> {
                (target as InvalidationClient).listener.onChanged()
            }
            3 -> {
                com.applovin.impl.sdk.b_2.a((target as com.applovin.impl.sdk.b_2))
            }
            4 -> {
                com.applovin.impl.sdk.network.b_2.f((target as com.applovin.impl.sdk.network.b_2))
            }
            5 -> {
                (target as AFe1wSDK).getMonetizationNetwork()
            }
            // Checking then setting v makes this branch act once per target; a later run finds v
            // true and does nothing.
            6 -> with(target as com.google.android.exoplayer2.drm.b_2.e_2) {
                if (!v) {
                    u?.f(n)
                    `this$0`.n.remove(this)
                    v = true
                }
            }
            7 -> {
                (target as DashMediaSource).C(false)
            }
            8 -> {
                (target as ContentPage).setLoading(false)
            }
            9 -> {
                (target as WallpaperHomeFragment).trackCurrentPage()
            }
            // Each binding!! throws NullPointerException when binding is null; focusing and
            // clicking the input readies it before the keyboard is shown.
            10 -> (target as TryoutKeyboardActivity).let {
                (it.binding!! as TryoutBinding).chatInput.isFocusableInTouchMode = true
                (it.binding!! as TryoutBinding).chatInput.requestFocus()
                (it.binding!! as TryoutBinding).chatInput.performClick()

                val viewModel = it.viewModel
                val type = it.tryoutType
                val intent = it.intent
                // extrasApplied limits the britenix extras to one application per view model. Focus
                // and keyboard still run every time.
                if (!viewModel.extrasApplied) {
                    viewModel.extrasApplied = true
                    // Tryout types 16, 17 and 18 map to the three britenix types; any other type,
                    // say 5, sets no extras yet still marks them applied.
                    val britenixType = when (type) {
                        16 -> BritenixType.BRITENIX
                        17 -> BritenixType.TEXT_ART
                        18 -> BritenixType.QUOTE
                        else -> null
                    }
                    britenixType?.let { sBritenixType ->
                        val key = intent?.getStringExtra("extra_britenix_group_key")
                        val bundle = Bundle()
                        bundle.putInt("extra_britenix_type", sBritenixType.code)
                        bundle.putString("extra_britenix_group_key", key.orEmpty())
                        // Replaces any bundle already pending in FeatureToggle.
                        FeatureToggle.pendingExtras = bundle
                    }
                }
                // Runs on every pass, whether or not the extras step ran.
                FeatureFlags.showKeyboard(it, (it.binding!! as TryoutBinding).chatInput)
            }
            else -> `BannerAdImpl$adPlayCallback$1`.b((target as BannerAdImpl))
        }
    }
}
