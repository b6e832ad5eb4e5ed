package recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintRootBinding
import com.ikeyboard.theme.pink.rgb.heart.R

/** Wrapper ViewHolder for ViewBinding items in the recommend feed. */
class BindingViewHolder(
    val binding: ConstraintRootBinding
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /** The "more" cell that ends a recommend row. */
        fun create(parent: ViewGroup): BindingViewHolder {
            val root = LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_more, parent, false)
            return BindingViewHolder(ConstraintRootBinding(root as ConstraintLayout))
        }
    }
}
