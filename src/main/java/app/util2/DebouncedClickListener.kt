/*
 * Wraps a click listener so that a click arriving within the debounce window of the last accepted
 * click is dropped. Each click reads the last accepted time from a view tag, compares it with the
 * current uptime, and on passing stores the new time before calling the wrapped listener. By
 * default the tag lives on the activity's decor view.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.SystemClock
import android.view.View
import com.ikeyboard.theme.pink.rgb.heart.R

class DebouncedClickListener(
    private val view: View,
    private val debounceMillis: Int?,
    private val useDecorView: Boolean?,
    private val listener: View.OnClickListener,
) : View.OnClickListener {

    override fun onClick(v: View) {
        val debounceMillis = debounceMillis ?: 1000
        val useDecorView = useDecorView ?: true
        // The last click time is kept on the decor view so that all views of a window share one debounce
        val finalView = if (useDecorView) {
            findDecorView() ?: view
        } else {
            view
        }

        val lastOnSingleClickMillis = (finalView.getTag(R.id.single_click_tag_last_single_click_millis) as? Long) ?: 0L
        val currentUptimeMillis = SystemClock.uptimeMillis()

        // With the default 1000 ms, a click 600 ms after the last accepted one returns here. A
        // missing tag reads as 0, so the first click passes whenever device uptime is at least the
        // window.
        if ((currentUptimeMillis - lastOnSingleClickMillis) < debounceMillis) {
            return
        }
        finalView.setTag(R.id.single_click_tag_last_single_click_millis, SystemClock.uptimeMillis())

        // The wrapped listener receives the view this object was built for, not the v argument.
        listener.onClick(view)
    }

    private fun findDecorView(): View? {
        var context: Context = view.context
        // Unwraps contexts until one is an Activity. If none is found it returns null, and the
        // view itself then holds the tag.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context.window?.decorView
            }
            context = context.baseContext
        }
        return null
    }
}
