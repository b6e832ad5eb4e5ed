/*
 * Shows a list of subscription cards, each a single image view whose background is the card's
 * drawable. Only one holder type is ever created, so binding can cast every holder to
 * CardViewHolder.
 */
package app.subscribe.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatioCardBinding2
import com.kk.subscribe.ui.model.SubscribeCard

@SuppressLint("NotifyDataSetChanged")
class SubscribeCardAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The context is used only to build this inflater and is not kept.
     */
    private val inflater = LayoutInflater.from(context)
    val cards = arrayListOf<SubscribeCard>()

    class CardViewHolder(val binding: RatioCardBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(inflater: LayoutInflater, parent: ViewGroup) =
                CardViewHolder(RatioCardBinding2.inflate(inflater, parent, false))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CardViewHolder.create(inflater, parent)
    }

    override fun getItemCount(): Int {
        return cards.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = holder as CardViewHolder
        val item = cards[position]
        // Replaces the background on every bind, so a recycled view never keeps an earlier card's
        // image.
        card.binding.ivContent.background = item.drawable
    }
}
