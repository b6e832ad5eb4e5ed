/*
 * Callback for item events, count changes, attached views and position changes.
 */
package mix.adapter

import android.view.View

interface ItemClickCallback {
    fun onItemEvent(item: Any, action: Int, position: Int)

    fun onCountChanged(count: Int?)

    fun onViewAttached(view: View?)

    fun onPositionChanged(pos: Int)
}
