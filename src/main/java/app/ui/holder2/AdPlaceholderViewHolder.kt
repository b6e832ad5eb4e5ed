/*
 * Supplies a RecyclerView holder for an ad placeholder row, built by inflating
 * AdPlaceholderBinding. Adapters obtain instances through the shared FACTORY, either with their
 * own inflater or from the parent's context.
 */
package app.ui.holder2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdPlaceholderBinding

class AdPlaceholderViewHolder(
    binding: AdPlaceholderBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * One factory instance is shared by every caller.
         */
        val FACTORY = AdPlaceholderFactory()
    }

    class AdPlaceholderFactory {
        fun create(inflater: LayoutInflater, container: ViewGroup): AdPlaceholderViewHolder {
            val binding = AdPlaceholderBinding.inflate(inflater, container, false)
            return AdPlaceholderViewHolder(binding)
        }

        /**
         * Convenience path that takes the inflater from the parent's context before delegating to
         * create.
         */
        fun createFrom(container: ViewGroup): AdPlaceholderViewHolder {
            val inflater = LayoutInflater.from(container.context)
            return create(inflater, container)
        }
    }

}
