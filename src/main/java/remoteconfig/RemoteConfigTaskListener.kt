/*
 * Reacts to a finished config task. On success it sets RemoteConfigHelper.updated, registers the
 * realtime updateListener once, then calls onComplete on every callback; a failed task changes
 * nothing. It also holds small static helpers.
 */
package remoteconfig

import event.EventMsg
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.mbridge.msdk.foundation.tools.ad_2
import org.greenrobot.eventbus.EventBus
import qg.f_2
import rg.k_2

object RemoteConfigTaskListener : OnCompleteListener<Any> {
    override fun onComplete(task: Task<Any>) {
        if (task.isSuccessful) {
            RemoteConfigHelper.updated = true
            if (RemoteConfigHelper.updated) {
                // Register the realtime update listener only once
                if (RemoteConfigHelper.configListenerToken == null) {
                    val update = f_2.b().k
                    val listener = RemoteConfigHelper.updateListener
                    // Adds the listener and calls update.a() under a lock on update; the k_2.a_2
                    // made from the listener becomes the token.
                    RemoteConfigHelper.configListenerToken = synchronized(update) {
                        update.a.add(listener)
                        update.a()
                        k_2.a_2(listener)
                    }
                }
                RemoteConfigHelper.notifyCallbacks()
            }
        }
    }

    @JvmStatic
    fun combineHash(value: Float, offset: Int, multiplier: Int): Int {
        // Float bits plus offset, times multiplier, with Int wraparound: 0f, 1 and 31 give 31.
        return ((java.lang.Float.floatToIntBits(value) + offset) * multiplier)
    }

    @JvmStatic
    fun postEvent(type: Int, payload: Any?, bus: EventBus) {
        bus.post(EventMsg(type, payload))
    }

    @JvmStatic
    fun logError(message: String, error: Throwable, tag: String) {
        ad_2.b(tag, message + error)
    }
}
