/*
 * Shows the load-more footer row. bind sets its bottom margin and its visibility from the item's
 * loading flag.
 */
package app.ui.holder2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadMoreViewBinding
import com.bralerix.data.model.LoadingViewItem

class LoadingViewHolder(
    val binding: LoadMoreViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        loadingViewItem: LoadingViewItem,
        bottomMargin: Int,
        emptyState: Int
    ) {
        // The margin is applied only when the parameters are MarginLayoutParams, and reassigning
        // them makes the view pick up the change.
        val layoutParams = binding.root.layoutParams
        var lp: ViewGroup.MarginLayoutParams? = null
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            lp = layoutParams
        }
        lp?.let {
            it.bottomMargin = bottomMargin
            binding.root.layoutParams = it
        }
        // While loading the footer is visible. Otherwise it takes emptyState, a View visibility
        // constant such as View.GONE.
        if (loadingViewItem.isLoading) {
            binding.root.visibility = View.VISIBLE
        } else {
            binding.root.visibility = emptyState
        }
    }

    companion object {
        val FACTORY = LoadingFactory()
    }

    class LoadingFactory {
        fun create(parent: ViewGroup): LoadingViewHolder {
            val binding = LoadMoreViewBinding.inflate(LayoutInflater.from(parent.context), parent)
            return LoadingViewHolder(binding)
        }
    }
}
