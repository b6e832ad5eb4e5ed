/*
 * ViewHolder that wraps a DiyImageViewHolderBinding and exposes it to adapters.
 */
package ui.holder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DiyImageViewHolderBinding

class PreviewItemHolder(val binding: DiyImageViewHolderBinding) : RecyclerView.ViewHolder(binding.root){

    companion object
}
