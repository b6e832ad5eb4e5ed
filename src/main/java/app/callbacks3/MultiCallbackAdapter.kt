/*
 * Adapts one target to many callback interfaces: success and footer callbacks, search-view insets,
 * the arrival of a measurement connector for Crashlytics, and event logging and listener
 * registration on an AnalyticsHub. It also covers a scroll listener that acts at the bottom, a
 * work callback, and player and analytics events. While the hub's connector is a DefaultConnector,
 * new listeners are also queued in pendingEvents. When onAvailable registers with the measurement
 * component, it replays that queue into a new EventReceiver. The receiver and a DelayedLogger then
 * become the hub's connector and eventBridge, all under the hub's lock.
 */
package app.callbacks3

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import analyticslog.DelayedLogger
import analyticslog.EventReceiver
import analyticslog.OriginLogger
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.util.ListenerSet
import app.analytics2.AnalyticsHub
import app.analytics2.AnalyticsListener
import app.dispatch4.DeferredTask
import app.ui.binding.DragScrollBinding
import com.chartboost.sdk.impl.b2_2
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.search.SearchView
import com.kwai.network.ad.k6_2
import com.kwai.network.ad.ks_2
import com.kwai.network.ad.os_2
import com.bralerix.inputmethod.keyboard.Sticker2ContainerLayout
import com.zalrara.modulesystem.workman.WorkMan
import com.bralerix.ui.britenix.data.BritenixKbGroup
import com.bralerix.ui.britenix.data.BritenixProfile
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment
import app.db.source.BritenixDbHolder
import event.EventMsg
import org.greenrobot.eventbus.EventBus
import deferred.ComponentProvider
import deferred.LazyComponent
import connectors.Connector
import connectors.DefaultConnector
import events.EventListener
import events.EventLogger
import legacyanalytics.AnalyticsCallback
import legacyplayer.LegacyPlayer
import legacyplayer.PlaybackState
import legacyutil.LegacyListeners
import listener.ActionCallback
import logging.CrashLogger
import measurement.MeasurementConnector

/**
 * kind only affects invoke and work; every other method casts target to the type its interface
 * needs.
 */
class MultiCallbackAdapter(private val target: Any, private val kind: Int) : ListenerSet.Event<Any>,
    OnSuccessListener<Any?>, LegacyListeners.Event, OnApplyWindowInsetsListener,
    LazyComponent.Handler, k6_2, ActionCallback, EventLogger, Connector, NestedScrollView.OnScrollChangeListener,
    WorkMan.WorkNextCallback {

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(p1: Any?) {
        // target must be a one-argument function; it and the success value are passed to a static
        // helper.
        b2_2.a(target as (Any?) -> Unit, p1)
    }

    override fun onAction() {
        val fragment = target as DownloadRecommendFragment
        // requireContext throws if the fragment is detached.
        fragment.recommendViewModel.openThemePage(fragment.requireContext())
    }

    override fun a() {
        os_2.a(target as ks_2)
    }

    /**
     * The search view's status bar spacer shows while the window has a top inset. The same insets
     * are returned, so the search view's handling does not consume them.
     */
    override fun onApplyWindowInsets(p0: View, p1: WindowInsetsCompat): WindowInsetsCompat {
        (target as SearchView).setStatusBarSpacerEnabled(p1.systemWindowInsetTop > 0)
        return p1
    }

    override fun onAvailable(p1: ComponentProvider) {
        target as AnalyticsHub
        // Progress is reported through CrashLogger's debug and warn as well as the platform log.
        val logger = CrashLogger.instance
        logger.debug("AnalyticsConnector now available.")
        val component = p1.get() as MeasurementConnector
        // The origin logger wraps the component and backs the DelayedLogger that later becomes the
        // hub's event bridge.
        val originLogger = OriginLogger(component)

        val listener = AnalyticsListener()
        // Registration is tried first under the "clx" origin; a null return means it was refused.
        var registration = component.registerListener("clx", listener)
        if (registration == null) {
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d(
                    "FirebaseCrashlytics",
                    "Could not register AnalyticsConnectorListener with Crashlytics origin.",
                    null
                )
            }
            // Falls back to the "crash" origin; success there also logs a warning asking for a
            // newer analytics SDK.
            registration = component.registerListener("crash", listener)
            if (registration != null) {
                Log.w(
                    "FirebaseCrashlytics",
                    "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
                    null
                )
            }
        }
        if (registration != null) {
            logger.debug("Registered Firebase Analytics listener.")
            val receiver = EventReceiver()
            val delayedLogger = DelayedLogger(originLogger)
            // Locked on the hub, the lock addListener also takes. A listener added during the swap
            // is therefore either already in pendingEvents and replayed here, or added to the new
            // connector afterwards.
            synchronized(target) {
                // Every queued listener is registered with the receiver before the receiver
                // becomes the connector; pendingEvents is not cleared.
                for (handler in target.pendingEvents) {
                    receiver.register(handler as EventListener)
                }
                // The analytics listener's two outlets are set to the receiver and the delayed
                // logger.
                listener.defaultListener = receiver
                listener.crashlyticsListener = delayedLogger
                target.connector = receiver
                target.eventBridge = delayedLogger
            }
        } else {
            // When both origins refuse, the hub keeps its existing connector and event bridge.
            logger.warn(
                "Could not register Firebase Analytics listener; a listener is already registered.",
                null
            )
        }
    }

    /**
     * Bundles go straight to the hub's current event bridge. (Moved from RevenueCallbackAdapter.)
     */
    override fun logEvent(p1: Bundle) {
        (target as AnalyticsHub).eventBridge.logEvent(p1)
    }

    /** Moved from app.listener.ListenerAdapter. */
    override fun addListener(listener: EventListener) {
        val owner = this.target as AnalyticsHub
        synchronized(owner) {
            // While the connector is a DefaultConnector, the listener is also queued in
            // pendingEvents. It is added to the connector either way. Holding the owner lock keeps
            // the check and both adds together against other code synchronizing on owner.
            if (owner.connector is DefaultConnector) {
                owner.pendingEvents.add(listener)
            }
            owner.connector.addListener(listener)
        }
    }

    /** Moved from app.listener.ListenerAdapter (kind 12). */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val owner = this.target as DownloadRecommendFragment
        // Acts only at the exact bottom. With a child 2000 px tall in an 800 px view, the task is
        // posted when scrollY is 1200; any other position does nothing.
        if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
            // A null binding skips the post.
            val binding = owner.binding as DragScrollBinding?
            if (binding != null) {
                val view = binding.recyclerView
                if (view != null) {
                    // The task is posted to the recycler view, so it runs later on the UI thread
                    // rather than inside the scroll callback.
                    view.post(DeferredTask(owner, 12))
                }
            }
        }
    }

    /**
     * Kind 1 deletes a Britenix profile (moved from app.dispatch2.MultiCallbackAdapter); any other
     * kind loads the sticker container's recent stickers (moved from app.listener.ListenerAdapter).
     */
    override fun work(type: Any?): Any? {
        // Kind 1 returns the Boolean from deleteProfile; any other kind returns the sticker
        // container's recent stickers.
        if (kind == 1) {
            return deleteProfile(type)
        }
        val owner = this.target as Sticker2ContainerLayout
        return owner.getRecentSticker()
    }

    private fun deleteProfile(o: Any?): Any? {
        val profile = target as BritenixProfile
        // A failure in the delete or the group insert returns false without posting the event.
        try {
            val britenixProfileDao = BritenixDbHolder.database.britenixDao()
            britenixProfileDao.deleteProfile(profile)
            // If the deleted profile was the last one in its group, a group row is inserted with
            // the profile's group key and type and null for the other two fields.
            if (britenixProfileDao.getProfilesInGroup(profile.kbGroupKey).isEmpty()) {
                britenixProfileDao.insertKbGroup(BritenixKbGroup(profile.kbGroupKey, profile.type, null, null))
            }
        } catch (e: Exception) {
            e.toString()
            return false
        }
        // The event carrying the profile's key is posted only after the delete, and any group
        // insert, succeeded.
        EventBus.getDefault().post(EventMsg(51, profile.key))
        return true
    }

    override fun invoke(p1: Any) {
        when (kind) {
            // Kind 0 forwards target as Metadata to onMetadata.
            0 -> (p1 as Player.Listener).onMetadata(target as Metadata)
            2 -> {
                val state = target as PlaybackState
                val listener = p1 as LegacyPlayer.EventListener
                // Kind 2 reports the same isLoading value through both loading callbacks.
                listener.onLoadingChanged(state.isLoading)
                listener.onIsLoadingChanged(state.isLoading)
            }
            else -> (p1 as AnalyticsCallback).notifyChanged()
        }
    }
}
