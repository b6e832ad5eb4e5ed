package zallerio.module

import app.gravity.GravityEntry
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel

class ZalleRioEntry : GravityEntry() {
    /**
     * Selecting this entry makes the toolbar open the cool font board.
     */
    override fun onEntrySelected(model: EntryModel?) {
        toolbar.setOnClick(ToolbarClickListener)
    }
}
