/*
 * Sets left, right and bottom margins, zeroing top, when params support margins.
 */
package app.ui.util

import android.view.View
import android.view.ViewGroup

fun View.setViewMargins(left: Int, right: Int, value: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        setMargins(left, 0, right, value)
    }
}
