package app.callbacks3

import abt.AbtException
import accessibility.TouchExplorationListener
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.Display
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.media3.common.Player
import app.ui.binding.ButtonPanelBinding
import app.unlock.UnlockSheetFragment
import ad.adapter.AdMobHelper
import ads.admob.AdMobNativeLoader
import ads.loader.BaseAdLoader2
import app.ads.nativead.NativeAdRenderer
import app.track.TrackEventLogger
import app.track.TrackHelper
import com.applovin.impl.vq_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.m_2
import com.google.android.material.textfield.n_2
import com.bralerix.widget.ViewVisibilityUtils
import common.ListenerRegistry
import config.ConfigSnapshot
import events.EventStore
import metrics.DroppedEvent
import org.json.JSONException
import remoteconfig.RemoteConfig
import sticker.StickerListFragment

/**
 * Each override casts owner to the type its interface needs, so an instance works only for the
 * callback that matches its owner.
 */
class CallbackAdapter(val owner: Any?) : ListenerRegistry.ListenerBridge, EventStore.CursorFunction,
    TouchExplorationListener, Continuation<Any?, Any?>, vq_2.b_2.a_2, NativeAd.OnNativeAdLoadedListener,
    FragmentResultListener, ActivityResultCallback<ActivityResult> {
    override fun a(display: Display) {
        vq_2.a(owner as vq_2, display)
    }
    override fun onTouchExplorationStateChanged(enabled: Boolean) {
        run {
            val textInputLayout = (owner as m_2)
            if (textInputLayout.h != null && !n_2.a(textInputLayout.h)) {
                // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is YES. The view is hidden from
                // accessibility while touch exploration is on and restored when it turns off.
                textInputLayout.d.setImportantForAccessibility(if (enabled) 2 else 1)
            }
        }
    }
    override fun onActivityResult(result: ActivityResult) {
        (owner as UnlockSheetFragment).let {
            // -1 is RESULT_OK. Cancelled results and results without data do nothing.
            if (result.resultCode == -1) {
                val data = result.data
                if (data != null) {
                    if (data.getBooleanExtra("galvedex_reward_result", false)) {
                        it.onRewarded()
                        val activity = it.activity
                        // The reward is granted even when the fragment has no activity; only the
                        // tracking event needs one.
                        if (activity != null) {
                            val spec = it.trackSpec()
                            val params = TrackHelper.createParams(activity)
                            val iterator = com.android.billingclient.api.e_2.d(spec)
                            // Every key and value must be a String, or the cast throws.
                            while (iterator.hasNext()) {
                                val entry = iterator.next() as Map.Entry<*, *>
                                params.put(entry.key as String, entry.value as String)
                            }
                            TrackEventLogger.log("galvedex_reward", "click", params)
                        }
                    } else {
                        // Without a reward, only the loading indicator is hidden.
                        val root = (it.binding!! as ButtonPanelBinding).progressLoading.root
                        ViewVisibilityUtils.hide(root)
                    }
                }
            }
        }
    }
    override fun onFragmentResult(requestKey: String, result: Bundle): Unit {
        (owner as StickerListFragment).let {
            // Other request keys are ignored.
            if (requestKey == "StickerPreview") {
                it.stickerList().reload()
            }
        }
    }
    override fun onNativeAdLoaded(nativeAd: NativeAd): Unit {
        val loader: BaseAdLoader2 = owner as AdMobNativeLoader
        val responseInfo = nativeAd.responseInfo
        // A null responseInfo passes a null adapter class name.
        loader.adUnit.mediationName = AdMobHelper.mediationName(responseInfo?.mediationAdapterClassName)
        loader.onLoaded(NativeAdRenderer(nativeAd, loader.placement, loader.adUnit))
    }
    /**
     * Returns true only when the task succeeded. On success the cached task is replaced, the
     * stored file is deleted, and ABT experiments are replaced.
     */
    override fun then(task: Task<Any?>): Any? {
        val remoteConfig = owner as RemoteConfig
        val activated: Boolean
        if (task.isSuccessful) {
            val cache = remoteConfig.activatedCache
            synchronized(cache) {
                // Each of the cache and the storage is changed only while holding its own lock.
                cache.cachedTask = Tasks.forResult(null)
            }
            val storage = cache.storage
            synchronized(storage) {
                storage.context.deleteFile(storage.fileName)
            }
            // A null result is logged but still returns true.
            if (task.result != null) {
                val experiments = (task.result as ConfigSnapshot).abtExperiments
                if (remoteConfig.abTesting != null) {
                    try {
                        val list = RemoteConfig.toExperimentMaps(experiments)
                        remoteConfig.abTesting!!.replaceExperiments(list)
                    } catch (e: JSONException) {
                        // Parse and ABT failures are logged only and do not change the returned
                        // value.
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
     * Each row has a count in column 0 and a log source in column 1, and every row is recorded as
     * dropped for MAX_RETRIES_REACHED. An empty cursor records nothing.
     */
    override fun apply(input: Any) : Any? {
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
     * The combined legacy callback receives both playWhenReady and playbackState.
     */
    override fun invoke(listener: Any?) {
        val holder = owner as PlayerHolder
        (listener as Player.Listener).onPlayerStateChanged(holder.playWhenReady, holder.playbackState)
    }
}
