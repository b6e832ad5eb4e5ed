/*
 * Watches focus changes in an activity's view tree and hands each view that loses or gains focus
 * to an ActionRunnable2 on the main thread. The companion map keeps one watcher per activity hash
 * code. attachTo first drops watchers whose activity is cleared or destroyed, then registers the
 * listener on the content view's tree observer at most once per watcher, guarded by the attached
 * flag. normalizeRule rewrites a value according to its key before storing it in the given map.
 */
package selreren

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import app.dispatch2.ActionRunnable2
import app.timing.ActivityViewFinder
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class FocusWatcher(activity: Activity) : ViewTreeObserver.OnGlobalFocusChangeListener {
    @JvmField val viewsSeen = LinkedHashSet<View>()
    @JvmField val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The reference is weak, so the map entry does not keep the activity alive; attachTo treats a
     * cleared reference the same as a destroyed activity.
     */
    @JvmField val activityRef: WeakReference<Activity> = WeakReference(activity)
    @JvmField val attached = AtomicBoolean(false)

    fun dispatchFocus(view: View) {
        ActionRunnable2(view, this, 5).let {
            // On the main thread the runnable runs at once; any other thread posts it to the main
            // looper.
            if (Thread.currentThread() == Looper.getMainLooper().thread) {
                it.run()
            } else {
                mainHandler.post(it)
            }
        }
    }

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        oldFocus?.let(::dispatchFocus)
        newFocus?.let(::dispatchFocus)
    }

    companion object {
        @JvmField
        val activityWatchers = HashMap<Int, FocusWatcher>()

        @JvmStatic
        fun normalizeRule(map: MutableMap<String, String>, key: String, value: String) {
            // For example, r3 "male" or "boy" stores "m" and anything else stores "f"; r4 "Ann
            // Lee" stores "nnee"; r6 "12345-6789" stores "12345".
            map[key] = when (key) {
                "r3" -> if (value.startsWith("m") || value.startsWith("b") || value.startsWith("ge")) "m" else "f"
                "r4", "r5" -> value.replace("[^a-z]+".toRegex(), "")
                "r6" -> value.takeIf { it.contains("-") }?.split("-".toRegex())?.get(0) ?: value
                else -> value
            }
        }

        @JvmStatic
        fun attachTo(activity: Activity) {
            // Watchers are keyed by activity hash code, so each activity instance reuses one
            // watcher.
            // Watchers whose activity is gone or destroyed are dropped first.
            activityWatchers.values.removeAll { it.activityRef.get()?.isDestroyed != false }
            activityWatchers.getOrPut(activity.hashCode()) { FocusWatcher(activity) }
                .apply {
                    // getAndSet allows only one registration per watcher, even when attachTo runs
                    // again for the same activity.
                    if (!attached.getAndSet(true)) {
                        // If there is no content view or its observer is no longer alive, nothing
                        // is registered, but attached stays true.
                        ActivityViewFinder.findContentView(activityRef.get())
                            ?.run(View::getViewTreeObserver)
                            ?.takeIf(ViewTreeObserver::isAlive)
                            ?.addOnGlobalFocusChangeListener(this)
                    }
                }
        }
    }
}
