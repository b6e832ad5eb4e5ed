package app.util3

import android.os.SystemClock
import android.view.View

/** Click listeners that ignore a second click within [interval] ms of the last one handled. */
private class DebouncedClickListener(private val interval: Long, private val listener: View.OnClickListener) :
    View.OnClickListener {
    private var last = -interval

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - last < interval) return
        last = now
        listener.onClick(v)
    }
}

@JvmOverloads
fun View.setOnDebouncedClickListener(interval: Long = 500L, listener: View.OnClickListener) =
    setOnClickListener(DebouncedClickListener(interval, listener))

/** As above, for a click action written as a function of the clicked view (the screens' click-handler classes). */
fun View.setOnDebouncedClickListener(action: (View) -> Unit) = setOnDebouncedClickListener(500L) { action(it) }

fun View.setOnSingleClickListener(listener: View.OnClickListener) = setOnDebouncedClickListener(500L, listener)
