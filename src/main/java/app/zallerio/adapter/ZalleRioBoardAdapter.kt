/*
 * Adapter for font entries on the board, where each row shows its preview text and a state icon.
 * replaceItems swaps the whole list and redraws it. Binding compares each entry with the font
 * CoolFontGenerator reports as applied. The applied row is selected and marked, added fonts show
 * no icon, and the rest show a lock. Clicks go to an ActionClickListener given this adapter, the
 * entry and the code 3.
 */
package app.zallerio.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.zallerio.model.ZalleRioResouce
import app.ui.binding.CoolFontBoardListItemBinding
import app.util2.ConsumableEvent
import generator.CoolFontGenerator
import app.viewholder.PanelBindingViewHolder
import app.ui.holder.ActionClickListener

class ZalleRioBoardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<ZalleRioResouce>()
    val fontsLiveData = MutableLiveData<ConsumableEvent<ZalleRioResouce>>()

    /**
     * This is the same object as fontsLiveData, exposed under a second name.
     */
    val fontsLiveDataView: MutableLiveData<ConsumableEvent<ZalleRioResouce>> = fontsLiveData

    @SuppressLint("NotifyDataSetChanged")
    fun replaceItems(list: List<ZalleRioResouce>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        viewHolder as PanelBindingViewHolder
        val font = items[position]
        viewHolder.binding.text.text = font.mPreview
        // The applied font is read on every bind, so after it changes the adapter must be notified
        // before rows update.
        val appliedSource = CoolFontGenerator.getInstance().getAppliedZalleRio()
        val isApplied = appliedSource == font
        // Applied wins over added: an applied font that is also added still shows the applied
        // icon. Resource 0 clears the image.
        val resource =
            if (isApplied) R.drawable.ic_zallerio_applied else if (font.isAdded) 0 else R.drawable.ic_zallerio_lock
        viewHolder.binding.image.setImageResource(resource)
        viewHolder.binding.root.isSelected = isApplied
        viewHolder.itemView.setOnClickListener(ActionClickListener(this, font, 3))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = CoolFontBoardListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PanelBindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
