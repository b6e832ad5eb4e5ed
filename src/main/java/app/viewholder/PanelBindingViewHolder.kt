package app.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CoolFontBoardListItemBinding

/**
 * Holds the CoolFontBoardListItemBinding (a cool font of the keyboard's font board) so bind code reaches views directly; itemView is binding.root.
 */
class PanelBindingViewHolder(val binding: CoolFontBoardListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {

    }
}
