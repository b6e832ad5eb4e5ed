/*
 * Builds the more entry's holder from an empty layout, inflated without attaching to the parent.
 * The named companion lets adapters call MoreViewHolder.create(parent) directly.
 */
package ui.wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.EmptyLayoutBinding

class MoreViewHolder(binding: EmptyLayoutBinding) : RecyclerView.ViewHolder(binding.rootView) {
    companion object MoreViewHolderFactory {

        fun create(parent: ViewGroup) = MoreViewHolder(
            EmptyLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
