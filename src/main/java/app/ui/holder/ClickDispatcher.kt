/*
 * Dispatches a click by a type fixed at construction. Types 0 and 2 pass the item to a view
 * holder's callback or listener, type 1 passes it to an adapter's effect callback, and every other
 * type goes to a britenix click listener. Owner and item are untyped and cast inside the branch,
 * so a mismatch throws only on click.
 */
package app.ui.holder

import android.view.View
import app.diy.effect.EffectItemAdapter
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import app.britenix.feed.BritenixFeedAdapter
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem
import com.bralerix.ui.britenix.list.BritenixViewItem
import zallerio.preview.ZalleRioPreviewLetter as LetterItem
import font.picker.DialogPreviewHolder

class ClickDispatcher(val owner: Any, val item: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type) {
            0 -> {
                val holder = owner as BgActionViewHolder
                val item = item as BackgroundActionItem
                // The callback is nullable, so a holder built without one ignores the click.
                holder.onClick?.invoke(item)
            }
            1 -> {
                val adapter = owner as EffectItemAdapter
                val source = item as ButtonEffectItem
                adapter.onEffectClick?.invoke(source)
            }
            2 -> {
                val holder = owner as DialogPreviewHolder
                val source = item as LetterItem
                holder.listener?.onLetterClick(source)
            }
            else -> {
                // Every type other than 0, 1 or 2 is handled here as a britenix click.
                val holder = owner as BritenixFeedAdapter.BritenixClickListener
                val source = item as BritenixViewItem
                // The constant 3 is passed here whatever type this dispatcher was built with.
                holder.onItemClicked(3, source)
            }
        }
    }
}
