/*
 * Pairs an ad id with weak references to its activity, container and listener, so any of these may
 * later read back as null.
 */
package ad.display

import valvabex.AdListener2
import android.app.Activity
import android.view.ViewGroup
import java.lang.ref.WeakReference

class AdViewHolder(
    val oid: String,
    activity: Activity,
    viewGroup: ViewGroup,
    listener: AdListener2?,
) {
    val activityRef = WeakReference(activity)
    val viewGroupRef = WeakReference(viewGroup)
    val listenerRef = WeakReference(listener)
}
