/*
 * Sets TopStickerActionListener.NEW_THEME as the click handler of the entry's item view whenever a
 * model is attached.
 */
package keyboard.newtheme

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel
import entry.EntryFeature
import sticker2.TopStickerActionListener

class ThemeEntryHandler : EntryFeature() {
    override fun onAttach(model: EntryModel) {
        itemView.setOnClickListener(TopStickerActionListener.NEW_THEME)
    }
}
