/*
 * Holds the root view of a DividedImageBinding and the optional item callback that
 * ItemClickListener invokes.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DividedImageBinding
import app.theme.NewThemeItem

class RoleViewHolder(
    val binding: DividedImageBinding, val onItemClick: ((NewThemeItem) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root)
