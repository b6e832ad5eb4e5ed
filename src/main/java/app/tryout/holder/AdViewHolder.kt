package app.tryout.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.keyboard.TryoutKeyboardAd
import com.ikeyboard.theme.pink.rgb.heart.R

/** A loaded native ad shown among the try-out page's messages. */
class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val container: ViewGroup = itemView.findViewById(R.id.adContainer)

    fun bind(item: TryoutKeyboardAd?) {
        container.removeAllViews()
        item?.ad?.show3(container)
    }

    companion object {
        fun from(parent: ViewGroup) =
            AdViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tryout_ad, parent, false))
    }
}
