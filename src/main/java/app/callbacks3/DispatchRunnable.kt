/*
 * Runs one deferred action chosen by kind, in the same target-and-argument style as
 * BackgroundRunnable. The actions are an ad view step, a page selection, a decoder-enabled event,
 * a DRM session release event, or a banner toggle driven by a RecyclerView's first visible item.
 * The banner branch keeps the banner's canStart flag in step with the holder's active state.
 */
package app.callbacks3

import android.util.Pair
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.applovin.impl.he_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.video.VideoRendererEventListener
import app.home.HomeTabFragment
import eventdispatch.EventDispatcher
import wallpaper.WallpaperHomeFragment
import java.util.Objects

/**
 * Kinds 0, 2, 3 and 5 pick fixed branches; any value other than these and 1 runs the banner
 * branch.
 */
class DispatchRunnable (first: Any?, second: Any?, kind: Int) : Runnable {
    val kind = kind
    val target = first
    val argument = second

    override fun run() {
        // Local copies let the branches smart-cast target and argument after a standalone as cast.
        val target = this.target
        val argument = this.argument
        when (this.kind) {
            1 -> {
                // This branch always fails once the target has been checked.
                Objects.requireNonNull(target as EventDispatcher.IterationFinishedListener<*>?)
                throw NullPointerException()
            }
            2 -> MaxAdViewImpl.j(target as MaxAdViewImpl, argument as he_2)
            // Posted by selectCategory, so the page switch runs after the current message.
            5 -> (target as WallpaperHomeFragment).selectPage(argument as Int)
            3 -> (target as VideoRendererEventListener.EventDispatcher).enabled(argument as DecoderCounters)
            0 -> {
                (target as SourceRegistry.EventForwarder)
                (argument as Pair<*, *>)
                // Same pair layout as the keys-removed event: an Int first and an optional period
                // id second.
                target.outer.eventListener.onDrmSessionReleased(argument.first as Int, argument.second as MediaSource.MediaPeriodId?)
            }
            else -> {
                val rv = target as RecyclerView
                val fragment = argument as HomeTabFragment

                val layoutManager = rv.layoutManager

                // GridLayoutManager extends LinearLayoutManager, so both cases make the same call;
                // any other manager, or none, gives null and the branch does nothing.
                fun getFirstPosition(): Int? {
                    return when (layoutManager) {
                        is GridLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                        is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
                        else -> null
                    }
                }

                // The banner only runs while the list is scrolled to its first item.
                getFirstPosition()?.let { position ->
                    fragment.adapter?.themeTopHolder?.let { element ->
                        val banner = element.binding.bannerView
                        // Example: first visible item 0 starts the banner; scrolling so item 3 is
                        // first stops it, flips canStart off if it was on, and calls
                        // setActive(false). A null adapter or holder skips all of this.
                        if (position == 0) {
                            banner.start()
                            // The banner is started or stopped on every call, but canStart is
                            // flipped and setActive fired only when the state actually changes.
                            if (!banner.canStart) {
                                banner.canStart = true
                                element.setActive(true)
                            }
                        } else {
                            banner.stop()
                            if (banner.canStart) {
                                banner.canStart = false
                                element.setActive(false)
                            }
                        }
                    }
                }
            }
        }
    }
}
