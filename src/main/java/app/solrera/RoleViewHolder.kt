/*
 * Holds the role-row binding whose name, lock and loading views the adapter sets.
 */
package app.solrera

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemKbAiLoveBinding
class RoleViewHolder(val binding: ItemKbAiLoveBinding) :
    RecyclerView.ViewHolder(binding.getRoot())
