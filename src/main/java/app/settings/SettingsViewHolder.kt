/*
 * Keeps a settings row's binding so the adapter can set its icon and name.
 */
package app.settings

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAppSettingsBinding

class SettingsViewHolder(
    val binding: ItemAppSettingsBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {}
}
