package mix.repository

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.util3.setOnDebouncedClickListener

fun logDebug(msg: String) {
    // Debug output is disabled outside dev builds.
}

/**
 * Sets a single-click listener for a RecyclerView ViewHolder's item view.
 *
 * @param itemClick the click listener lambda to invoke when the item view is clicked,
 * receiving the clicked view as parameter
 * @return the same ViewHolder instance, enabling method chaining
 */
fun RecyclerView.ViewHolder.setItemClickListener(itemClick: (View) -> Unit): RecyclerView.ViewHolder {
    // 300 is the interval handed to the single-click helper. The holder is returned so calls can
    // be chained.
    itemView.setOnDebouncedClickListener(300L) { itemClick(it) }
    return this
}
