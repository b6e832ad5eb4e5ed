/*
 * Holds a CardImageBinding2 for one recommended theme row. The binding is internal so the adapter
 * can reach its views.
 */
package app.recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardImageBinding2

class RecommendThemeViewHolder(
        internal val binding: CardImageBinding2,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        // Inflates the item layout into the given parent without attaching it
        fun create(parent: ViewGroup): RecommendThemeViewHolder {
            // With attachToRoot set to false, the RecyclerView attaches the view itself.
            val binding = CardImageBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecommendThemeViewHolder(binding)
        }
    }
}
