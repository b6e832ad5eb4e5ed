/*
 * Holds an inflated ad container binding so callers can place ad views into it; create inflates it
 * without attaching it to the parent.
 */
package holders

import android.view.ViewGroup
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdContainerBinding

class BindingHolder(
    val binding: AdContainerBinding,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup) =
            BindingHolder(AdContainerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
