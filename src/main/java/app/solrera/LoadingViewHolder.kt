/*
 * Holds the loading-row binding so the adapter can resize its root.
 */
package app.solrera

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingViewBinding
class LoadingViewHolder(val binding: LoadingViewBinding) :
    RecyclerView.ViewHolder(binding.getRoot())
