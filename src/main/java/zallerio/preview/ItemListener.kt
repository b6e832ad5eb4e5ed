/*
 * Receives clicks from preview rows: letters, ZalleRio entries and action status.
 */
package zallerio.preview

import app.ui.state.ItemStatus

interface ItemListener {
    fun onLetterClick(letterItem: ZalleRioPreviewLetter?)
    fun onZalleRioClick(zalleRioItem: ZalleRioPreviewZalleRio?)
    fun onActionClick(status: ItemStatus)
}
