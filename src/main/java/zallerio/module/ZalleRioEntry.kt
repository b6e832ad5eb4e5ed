/*
 * Entry feature that, on attach, wires its item view to the shared ToolbarClickListener.
 */
package zallerio.module

import entry.EntryFeature
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel

class ZalleRioEntry : EntryFeature() {
    override fun onAttach(model: EntryModel) {
        itemView.setOnClickListener(ToolbarClickListener)
    }
}
