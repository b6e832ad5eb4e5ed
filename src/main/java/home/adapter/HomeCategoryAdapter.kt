/*
 * Renders category tabs from items as bold text views. onBindViewHolder picks the background by
 * category type, and picks the text color and selected state by comparing the position with
 * selectedPosition. Each row's click reports its index through CategoryClickListener to
 * onItemClick. Callers fill items and change selectedPosition directly, so rows show a change only
 * after they are rebound.
 */
package home.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.TabTextViewBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.keyboard.HomeCategory

class HomeCategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    val items = ArrayList<HomeCategory>()
    /**
     * Read only during binding. With selectedPosition 2, the row at position 2 gets white text and
     * the selected state, and every other row is unselected.
     */
    var selectedPosition: Int = 0
    var onItemClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(
            TabTextViewBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position past the end of items returns without binding, so the holder keeps its old
        // content.
        val category = items.getOrNull(position) ?: return
        if (holder is CategoryViewHolder) {
            val isSelected = position == selectedPosition
            holder.binding.apply {
                textView.text = category.title
                val res = textView.resources
                if (category.type == "supertheme") {
                    textView.setBackgroundResource(R.drawable.selector_home_tab_super_theme)
                } else {
                    textView.setBackgroundResource(R.drawable.selector_home_tab2)
                }
                textView.setTypeface(null, Typeface.BOLD)

                if (isSelected) {
                    textView.setTextColor(
                        ResourcesCompat.getColor(
                            res,
                            R.color.white,
                            null
                        )
                    )
                    textView.setSelected(true)
                } else {
                    // Unselected supertheme tabs get their own color. Other unselected tabs stay
                    // white like the selected one, so for them only setSelected differs.
                    if (category.type == "supertheme") {
                        textView.setTextColor(
                            ResourcesCompat.getColor(
                                res,
                                R.color.home_ralvetra_tab_color,
                                null
                            )
                        )
                    } else {
                        textView.setTextColor(
                            ResourcesCompat.getColor(
                                res,
                                R.color.white,
                                null
                            )
                        )
                    }
                    textView.setSelected(false)
                }
            }

            // The index is fixed at bind time, so if items change without a rebind, a click
            // reports the old position.
            holder.itemView.setOnClickListener(CategoryClickListener(this, position))
        }
    }

    override fun getItemCount(): Int = items.size

    class CategoryViewHolder(val binding: TabTextViewBinding) : RecyclerView.ViewHolder(binding.root)
}
