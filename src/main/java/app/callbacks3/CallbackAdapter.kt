/*
 * Adapts a single owner object to several callback interfaces, casting it anew in each method. The
 * continuation finishes a remote config activation: on success it clears the cached fetch task,
 * deletes the stored file, then replaces the A/B experiments, and it returns success as a Boolean.
 * The cursor function and the player event read their data from the owner and pass it on without
 * keeping any state.
 */
package app.callbacks3

import android.database.Cursor
import android.util.Log
import android.view.Display
import android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import ad.adapter.AdMobHelper
import ads.admob.AdMobNativeLoader
import ads.loader.BaseAdLoader
import app.ads.nativead.NativeAdRenderer
import com.applovin.impl.vq_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.m_2
import com.google.android.material.textfield.n_2
import com.google.firebase.abt.AbtException
import events.EventStore
import legacyplayer.PlaybackState
import metrics.DroppedEvent
import org.json.JSONException

/**
 * Each override casts owner to the type its interface needs, so an instance works only for the
 * callback that matches its owner. (The unlock sheet's activity result is ActivityCallbackAdapter's
 * kind 15, the sticker list's fragment result ResultCallbackAdapter's kind 1.)
 */
class CallbackAdapter(val owner: Any?) : ListenerSet.Event<Any>, EventStore.Function<Any?, Any?>,
    TouchExplorationStateChangeListener, Continuation<Any?, Any?>, vq_2.b_2.a_2, NativeAd.OnNativeAdLoadedListener {
    override fun a(display: Display) {
        vq_2.a(owner as vq_2, display)
    }
    /**
     * Values 2 and 1 are View's importance levels for no and yes, so while touch exploration is on
     * the view is hidden from accessibility services.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        run {
            val textInputLayout = (owner as m_2)
            if (textInputLayout.h != null && !n_2.a(textInputLayout.h)) {
                textInputLayout.d.setImportantForAccessibility(if (enabled) 2 else 1)
            }
        }
    }
    /**
     * The mediation adapter class name is null when there is no response info; it goes through
     * removeMediationPrefix either way before the loader gets a renderer built from the ad, its
     * oid and its ad unit.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd): Unit {
        val loader: BaseAdLoader = owner as AdMobNativeLoader
        val responseInfo = nativeAd.responseInfo
        loader.adUnit.mediationName = AdMobHelper.removeMediationPrefix(responseInfo?.mediationAdapterClassName)
        loader.onLoaded(NativeAdRenderer(nativeAd, loader.oid, loader.adUnit))
    }
    /**
     * Returns true for any successful task, even one with a null result, which only logs an error;
     * a failed task returns false.
     */
    override fun then(task: Task<Any?>): Any? {
        val remoteConfig = owner as qg.f_2
        val activated: Boolean
        if (task.isSuccessful) {
            val cache = remoteConfig.fetchedCache
            // The cached task becomes a completed null result and the stored file is deleted, each
            // under its own object's lock, before experiments are read.
            synchronized(cache) {
                cache.cachedTask = Tasks.forResult(null)
            }
            val storage = cache.storage
            synchronized(storage) {
                storage.context.deleteFile(storage.fileName)
            }
            if (task.result != null) {
                val experiments = (task.result as rg.f_2).c
                // Without an A/B testing component the experiments are ignored; parse and update
                // failures are logged and do not change the result.
                if (remoteConfig.abTesting != null) {
                    try {
                        val list = qg.f_2.toExperimentMaps(experiments)
                        remoteConfig.abTesting!!.replaceExperiments(list)
                    } catch (e: JSONException) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                    } catch (e: AbtException) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
            }
            activated = true
        } else {
            activated = false
        }
        return activated
    }

    /**
     * Each row gives a count in column 0 and a log source in column 1, recorded as dropped for
     * reaching max retries; an empty cursor records nothing, and the cursor is not closed here.
     */
    override fun apply(input: Any?) : Any? {
        val store = owner as EventStore
        val cursor = input as Cursor
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val logSource = cursor.getString(1)
            store.recordDropped(count, DroppedEvent.Reason.MAX_RETRIES_REACHED, logSource)
        }
        return null
    }

    /**
     * Reports both playWhenReady and the playback state from the PlaybackState owner in one call.
     */
    override fun invoke(listener: Any) {
        val holder = owner as PlaybackState
        (listener as Player.Listener).onPlayerStateChanged(holder.playWhenReady, holder.playbackState)
    }
}
