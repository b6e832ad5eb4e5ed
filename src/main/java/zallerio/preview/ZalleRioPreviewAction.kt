/*
 * Action row item whose mutable status chooses the button label when bound.
 */
package zallerio.preview

import com.bralerix.data.model.Item
import app.ui.state.ItemStatus

data class ZalleRioPreviewAction(
    var status: ItemStatus,
) : Item
