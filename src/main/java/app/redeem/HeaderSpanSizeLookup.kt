/*
 * Makes the grid item at position 2 span the whole row, while every other item takes a single
 * span.
 */
package app.redeem

import androidx.recyclerview.widget.GridLayoutManager

class HeaderSpanSizeLookup(private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        @Suppress("MagicNumber")
        return when (position) {
            2 -> spanCount
            else -> 1
        }
    }
}
