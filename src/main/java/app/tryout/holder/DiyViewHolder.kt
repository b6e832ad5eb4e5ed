package app.tryout.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.pink.rgb.heart.R

/** The try-out page's entry to the DIY theme creator; the adapter handles its click. */
class DiyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        fun from(parent: ViewGroup) =
            DiyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tryout_diy, parent, false))
    }
}
