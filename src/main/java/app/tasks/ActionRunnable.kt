/*
 * Runs one action on `target`, chosen by the integer `kind`. The actions are: cancelling or
 * completing a future, recomputing database-backed live data, calling into SDK objects, invoking a
 * lambda, or asking a list for more items. Each branch casts `target` to its own type, so a kind
 * paired with the wrong target throws ClassCastException.
 */
package app.tasks

import sticker.StickerListFragment
import java.util.concurrent.CompletableFuture
import app.diy.ai.DiyAiHelper
import app.db.liveinvalidation.ComputableLiveData
import app.db.liveinvalidation.InvalidationTracker
import java.util.concurrent.Future
import wallpaper.WallpaperFragment
import com.kwai.network.ad.mo_2
import com.bralerix.data.model.LoadingViewItem
import com.appsflyer.internal.AFd1dSDK

class ActionRunnable(
    val target: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        var item: LoadingViewItem? = null
        when (kind) {
            // true interrupts the task if it is already running.
            0 -> (target as Future<*>).cancel(true)
            1 -> (target as CompletableFuture<Any?>).complete(null)
            2 -> {
                val useCount = target as ComputableLiveData<Any?>

                // compareAndSet lets exactly one run register the invalidation observer, even when
                // runs overlap.
                if (useCount.refreshing.compareAndSet(false, true)) {
                    val database = useCount.database
                    val tracker = database.invalidationTracker
                    tracker.addObserver(InvalidationTracker.ObserverWrapper(tracker, useCount.observer))
                }
                do {
                    var computed = false
                    // `invalid` works as a guard: only the thread that flips it to true computes,
                    // and others skip the block.
                    if (useCount.invalid.compareAndSet(false, true)) {
                        var value: Any? = null

                        try {
                            // Each pass clears `computed` and recomputes, so a request that
                            // arrives during a computation causes one more pass; only the last
                            // value is posted.
                            while (useCount.computed.compareAndSet(true, false)) {
                                try {
                                    value = useCount.computeFunction.call()
                                    computed = true
                                } catch (e: Exception) {
                                    throw RuntimeException("Exception while computing database live data.", e)
                                }
                            }

                            if (computed) {
                                useCount.postValue(value)
                            }
                        } finally {
                            // Released in finally so that an exception from computeFunction does
                            // not leave the guard set forever.
                            useCount.invalid.set(false)
                        }
                    }
                    // Stop if this thread computed nothing, either because another thread held the
                    // guard or because nothing was pending.
                    if (!computed) break
                } while (useCount.computed.get())

                return
            }
            3 -> com.applovin.impl.sdk.j_2.i(target as com.applovin.impl.sdk.j_2)
            4 -> AFd1dSDK.b(target as AFd1dSDK)
            5 -> (target as com.google.android.exoplayer2.ui.s_2).n.start()
            6 -> {
                val useCount = target as Function0<*>

                val helper = DiyAiHelper
                useCount.invoke()
                return
            }
            7 -> (target as mo_2).d()
            // Posted by the sticker list's scroll listener near the end of the list.
            9 -> (target as StickerListFragment).viewModel.loadMore()
            else -> {
                val useCount = target as WallpaperFragment
                val companion = WallpaperFragment.Companion
                // A null binding means there is no view, so nothing is loaded.
                if (useCount.binding != null) {
                    val wallpaperListAdapter = useCount.adapter
                    val items = wallpaperListAdapter.items
                    val last = items.lastOrNull()
                    // If the last row is a loading placeholder, it is switched on once and only
                    // that row is redrawn. loadMore runs whether or not a placeholder exists.
                    if (last is LoadingViewItem) {
                        item = last
                    }
                    if (item != null) {
                        if (!item.isLoading) {
                            item.isLoading = true
                            wallpaperListAdapter.notifyItemChanged(wallpaperListAdapter.items.lastIndex)
                        }
                    }
                    useCount.viewModel.loadMore()
                }
                return
            }
        }
    }
}
