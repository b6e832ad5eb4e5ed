/*
 * Runnable that, when run, moves the given RecyclerView directly to one stored adapter position.
 */
package app.ui.click

import androidx.recyclerview.widget.RecyclerView

class SpecificScrollTask(
    private val recyclerView: RecyclerView,
    private val targetPosition: Int,
) : Runnable {
    override fun run() {
        recyclerView.scrollToPosition(targetPosition)
    }
}
