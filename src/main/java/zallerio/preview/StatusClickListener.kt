/*
 * Forwards a click as onActionClick with the status captured at bind time; with no listener it
 * does nothing.
 */
package zallerio.preview

import app.ui.state.ItemStatus

internal class StatusClickListener(
    private val holder: ActionViewHolder,
    private val status: ItemStatus
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        holder.listener?.onActionClick(status)
    }
}
