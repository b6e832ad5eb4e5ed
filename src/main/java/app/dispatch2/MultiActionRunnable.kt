/*
 * Packs many unrelated jobs into one Runnable. The kind value picks a branch of run, and that
 * branch casts target to the type it needs, so each instance must pair a kind with a matching
 * target or run throws ClassCastException. Kinds 0 to 11 each have their own branch, and every
 * other value reaches the banner ad callback.
 */
package app.dispatch2

import androidx.lifecycle.i0_2
import app.diy.background.BackgroundLoadMoreContinuation
import app.diy.background.DiyBackgroundFragment
import com.applovin.impl.bm_2
import com.applovin.impl.qg_2
import com.applovin.impl.sg_2
import com.applovin.impl.u9_2
import com.applovin.impl.yp_2
import com.chartboost.sdk.impl.cc_2
import com.google.android.material.internal.c0_2
import com.google.android.material.search.SearchView
import com.bralerix.data.model.Item
import com.bralerix.ui.wallpaper.detail.style3.WallpaperDetailActivity3
import com.vungle.ads.BannerAd
import com.vungle.ads.`BannerAd$adPlayCallback$1`
import coroutines.CoroutineBuilders
import app.ui.binding.WallpaperPreviewBinding
import app.util2.ConsumableEvent
import mediasource.LoadingPeriod
import sensor.ViewHolder

// Runs one of several small tasks on the target, selected by kind.
class MultiActionRunnable(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> { StreamingSession.handleStart(target as StreamingSession) }
            1 -> {
                val period = target as LoadingPeriod
                // A released period is skipped, so loading never continues after release.
                // Otherwise callback must be non-null.
                if (!period.released) {
                    period.callback!!.onContinueLoading(period)
                }
            }
            2 -> { bm_2.e(target as bm_2) }
            3 -> { qg_2.b(target as qg_2) }
            4 -> { sg_2.q(target as sg_2) }
            5 -> { u9_2.K(target as u9_2) }
            6 -> { yp_2.h(target as yp_2.b_2) }
            7 -> { cc_2.b(target as Function0<*>) }
            8 -> { (target as ViewHolder).refresh() }
            9 -> {
                val searchView = target as SearchView
                searchView.C.clearFocus()
                val focusView = searchView.M
                if (focusView != null) { focusView.requestFocus() }
                c0_2.i(searchView.C, searchView.S)
            }
            10 -> {
                val fragment = target as DiyBackgroundFragment
                val viewModel = fragment.getViewModel()
                // Loading more starts only when three things hold: the loading state is not true,
                // no load-more is already running, and nextPage is not -1. Setting loadingMore
                // before launching means a second run finds it true and does not start a duplicate
                // load.
                if (viewModel.loadingState.d() != true && !viewModel.loadingMore && viewModel.nextPage != -1) {
                    viewModel.loadingMore = true
                    @Suppress("UNCHECKED_CAST")
                    val collection = viewModel.items.d() as List<Item>?
                    if (collection != null && !collection.isEmpty()) {
                        viewModel.loadMoreEvent.l(ConsumableEvent(true))
                    }
                    CoroutineBuilders.launch(i0_2.a(viewModel), null, BackgroundLoadMoreContinuation(viewModel, null), 3)
                }
            }
            11 -> {
                val activity = target as WallpaperDetailActivity3
                val binding = activity.binding as WallpaperPreviewBinding?
                val view = binding?.imageD
                // 8 is View.GONE. Nothing happens when the binding or the view is null.
                if (view != null) { view.visibility = 8 }
            }
            else -> { `BannerAd$adPlayCallback$1`.c(target as BannerAd) }
        }
    }
}
