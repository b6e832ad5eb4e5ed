/*
 * Holds a loading row and toggles its visibility through ViewVisibilityUtils.
 */
package app.ui.holder2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LoadingItemBinding
import com.bralerix.widget.ViewVisibilityUtils

class ProgressViewHolder(
    val binding: LoadingItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val FACTORY = ProgressFactory()
    }

    /**
     * Shows the root when visible is true and hides it otherwise.
     */
    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            ViewVisibilityUtils.show(binding.root)
        } else {
            ViewVisibilityUtils.hide(binding.root)
        }
    }

    class ProgressFactory {

        fun create(inflater: LayoutInflater, container: ViewGroup): ProgressViewHolder {
            val binding = LoadingItemBinding.inflate(inflater, container)
            return ProgressViewHolder(binding)
        }

        /**
         * Does the same as create, but takes the inflater from the container's context and
         * inflates directly instead of delegating.
         */
        fun createFrom(container: ViewGroup): ProgressViewHolder {
            val inflater = LayoutInflater.from(container.context)
            val binding = LoadingItemBinding.inflate(inflater, container)
            return ProgressViewHolder(binding)
        }
    }
}
