/*
 * Holds an inflated image-row binding so the adapter can reach its image view.
 */
package app.ui.ralvetra

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RelativeImageBinding

class RalveTraViewHolder(val binding: RelativeImageBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object
}
