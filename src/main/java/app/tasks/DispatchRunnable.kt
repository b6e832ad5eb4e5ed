/*
 * Dispatches on `kind` to one of several actions, each casting `target` and `payload` to its own
 * types. The actions wait for a tracked surface to terminate, apply a fragment special effect,
 * notify a query callback, call SDK objects, store a user-data string in SharedPreferences, finish
 * a scheduled job, or forward a track-data event. The secondary constructor fixes kind 5 and
 * passes the value as target and the key as payload.
 */
package app.tasks

import android.app.Activity
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.SharedPreferences
import android.view.View

import com.applovin.impl.mg_2
import com.facebook.appevents.v_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService

import app.db.liveinvalidation.QueryInterceptor
import app.logging.Logger

class DispatchRunnable(
    val target: Any?,
    val payload: Any?,
    val kind: Int
) : Runnable {

    // Stores the given value under the internal user data key.
    constructor(value: String) : this(value, "com.facebook.appevents.UserDataStore.internalUserData", 5)

    override fun run() {
        when (kind) {
            0 -> {
                val surface = target as TrackedSurface
                val stackTrace = payload as String
                try {
                    // get() blocks this thread until the termination future completes. On success
                    // the shared used count is decremented and logged together with the total.
                    surface.terminationFuture.get()
                    surface.logCounts("Surface terminated", TrackedSurface.usedCount.decrementAndGet(), TrackedSurface.totalCount.get())
                } catch (e: Exception) {
                    // `payload` is the stack trace passed in by whoever posted this runnable. It
                    // is logged, and the closed flag and use count are then read under the surface
                    // lock for the thrown exception.
                    Logger.error("DeferrableSurface", "Unexpected surface termination for $surface\nStack Trace:\n$stackTrace")
                    synchronized(surface.lock) {
                        throw IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", *arrayOf(surface as Any, java.lang.Boolean.valueOf(surface.closed), Integer.valueOf(surface.useCount))), e)
                    }
                }
            }
            1 -> {
                val fragmentManager = target as androidx.fragment.app.u0_2
                val operation = payload as androidx.fragment.app.u0_2.b_2
                // Acts only while the operation is still contained in fragmentManager.b, so an
                // operation no longer there is skipped.
                if (fragmentManager.b.contains(operation)) {
                    val specialEffectsController = operation.a
                    val view: View = operation.c.mView
                    specialEffectsController.a(view)
                }
            }
            2 -> {
                val store = target as QueryInterceptor
                val sql = payload as String
                store.callback.onQuery()
            }
            3 -> mg_2.e(target as mg_2, payload as String)
            4 -> com.applovin.impl.sdk.i_2.a(target as com.applovin.impl.sdk.i_2, payload as Activity)
            5 -> {
                val key = payload as String
                val value = target as String
                val companion = v_2.a
                // v_2.a.a() runs whenever v_2.c reports false, before v_2.b is read.
                if (!v_2.c.get()) {
                    v_2.a.a()
                }
                val userDataStoreSharedPreferences: SharedPreferences? = v_2.b
                if (userDataStoreSharedPreferences != null) {
                    // apply() commits the write to disk asynchronously.
                    userDataStoreSharedPreferences.edit().putString(key, value).apply()
                } else {
                    // Preferences still null at this point throw instead of silently dropping the
                    // value.
                    throw UninitializedPropertyAccessException("lateinit property sharedPreferences has not been initialized")
                }
            }
            6 -> {
                val service: JobService = target as JobInfoSchedulerService
                val parameters = payload as JobParameters
                val n = JobInfoSchedulerService.n
                // false tells the scheduler the job does not need rescheduling.
                service.jobFinished(parameters, false)
            }
            else -> {
                val trackData = target as com.google.android.exoplayer2.drm.e_2.a_2
                val eventListenerAndHandler = payload as com.google.android.exoplayer2.drm.e_2
                eventListenerAndHandler.l(trackData.a, trackData.b)
            }
        }
    }
}
