/*
 * Registers a SelleDorReceiver on the application context through ActivityLauncher.registerSafely.
 * It listens for the selledor update action, time changes and user-present broadcasts. Later calls
 * to registerReceiver return early once the receiver field or the flag is set.
 */
package app.selledor.registry

import android.content.Intent
import android.content.IntentFilter
import com.bralerix.selledor.receiver.SelleDorReceiver
import java.util.concurrent.atomic.AtomicBoolean
import appcontext.AppContextHolder
import app.util3.ActivityLauncher

object SelleDorReceiverRegistrar {
    private var selleDorReceiver: SelleDorReceiver? = null
    private val registered = AtomicBoolean(false)

    fun registerReceiver() {
        if (selleDorReceiver != null) return
        if (registered.get()) return
        // The flag is set before registration is tried, so a call after a failed attempt still
        // returns early.
        registered.set(true)
        selleDorReceiver = SelleDorReceiver()
        val it = selleDorReceiver
        val filter = IntentFilter()
        filter.addAction("com.bralerix.selledor.action.update")
        filter.addAction(Intent.ACTION_TIME_CHANGED)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        // Any exception from registration is swallowed, and the receiver field and flag stay set.
        try {
            if (it != null) {
                ActivityLauncher.registerSafely(
                    AppContextHolder.getInstance().context,
                    it,
                    filter
                )
            }
        } catch (_: Exception) {
        }
    }
}
