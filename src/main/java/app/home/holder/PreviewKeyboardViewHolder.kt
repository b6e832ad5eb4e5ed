package app.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.keyboard.PreviewItem
import com.ikeyboard.theme.pink.rgb.heart.R

/** A feed row naming the keyboard theme to try (its package); a tap runs the bound callback. */
class PreviewKeyboardViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {

    fun bind(item: PreviewItem, onClick: () -> Unit) {
        textView.text = item.packageName
        itemView.setOnClickListener { onClick() }
    }

    class Factory {
        fun create(parent: ViewGroup) = PreviewKeyboardViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.preview_keyboard_item, parent, false) as TextView
        )
    }

    companion object {
        @JvmField
        val FACTORY = Factory()
    }
}
