package keyboard.newtheme

import app.gravity.EntryHandlerBase
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel
import sticker2.TopStickerActionListener

class ThemeEntryHandler : EntryHandlerBase() {
    override fun onEntry(model: EntryModel) {
        // Every entry opens the NEW_THEME panel; the model is not read.
        controller.open(TopStickerActionListener.NEW_THEME)
    }
}
