/*
 * Runs one of four jobs on target, chosen by kind when run: a player task, registering a database
 * invalidation client with its remote service, or passing target to one of two static helpers.
 */
package app.callbacks3

import android.os.RemoteException
import android.util.Log
import app.db.liveinvalidation.InvalidationClient
import com.appsflyer.AFLogger
import com.vungle.ads.internal.presenter.MRAIDPresenter
import kotlin.jvm.functions.Function1

class DispatchRunnable2(private val target: Any, private val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> (target as PlayerTask).perform()
            1 -> {
                val client = target as InvalidationClient
                try {
                    val service = client.service
                    if (service != null) {
                        client.clientId = service.registerCallback(client.callback, client.name)
                        // The observer is added only after registerCallback returns, so a
                        // RemoteException leaves it unadded.
                        client.tracker.addObserver(client.observer)
                    }
                } catch (e: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", e)
                }
            }
            2 -> AFLogger.b(target as Function1<Any?, Unit>)
            else -> MRAIDPresenter.b(target as MRAIDPresenter)
        }
    }
}
