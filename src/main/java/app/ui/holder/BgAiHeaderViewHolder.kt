/*
 * Wraps a progress header binding for a RecyclerView row. create inflates the layout without
 * attaching it, and bind hides the header view whatever item it receives.
 */
package app.ui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.diy.bgai.DiyBgAiStateItem
import app.ui.binding.AiProgressHeaderBinding2
import com.bralerix.widget.ViewVisibilityUtils

class BgAiHeaderViewHolder(val binding: AiProgressHeaderBinding2) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: DiyBgAiStateItem) {
        val progressHeader = binding.headerView
        ViewVisibilityUtils.hide(progressHeader)
    }
    companion object {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
        ): BgAiHeaderViewHolder {
            // Passing false leaves attaching the inflated view to the RecyclerView itself.
            val binding: AiProgressHeaderBinding2 = AiProgressHeaderBinding2.inflate(layoutInflater, parent, false)
            return BgAiHeaderViewHolder(binding)
        }
    }
}
