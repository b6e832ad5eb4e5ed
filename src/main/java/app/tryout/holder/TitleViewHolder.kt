package app.tryout.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.keyboard.TryoutKeyboardTitle
import com.ikeyboard.theme.pink.rgb.heart.R

/** The try-out page's greeting: the time it opened and an invitation to type (another one for a theme pack). */
class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val timeText: TextView = itemView.findViewById(R.id.tvTime)
    private val messageText: TextView = itemView.findViewById(R.id.tvMessage)

    fun bind(title: TryoutKeyboardTitle?, isSuperTheme: Boolean) {
        timeText.text = title?.time.orEmpty()
        messageText.setText(if (isSuperTheme) R.string.tryout_message_pack else R.string.tryout_message)
    }

    companion object {
        fun from(parent: ViewGroup) =
            TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tryout_title, parent, false))
    }
}
