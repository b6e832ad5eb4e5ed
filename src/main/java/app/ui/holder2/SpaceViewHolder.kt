/*
 * Creates a blank spacer row by inflating space_item. Callers use FACTORY, either with their own
 * inflater or through the parent's context.
 */
package app.ui.holder2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Space
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SpaceBinding
import com.ikeyboard.theme.pink.rgb.heart.R

class SpaceViewHolder(
    binding: SpaceBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val FACTORY = SpaceFactory()
    }

    class SpaceFactory {
        fun create(inflater: LayoutInflater, container: ViewGroup): SpaceViewHolder {
            val view = inflater.inflate(R.layout.space_item, container, false)
            // The root of space_item must be a Space, or the cast throws ClassCastException.
            val binding = SpaceBinding(view as Space)
            return SpaceViewHolder(binding)
        }

        fun createFrom(container: ViewGroup): SpaceViewHolder {
            val inflater = LayoutInflater.from(container.context)
            return create(inflater, container)
        }
    }
}
