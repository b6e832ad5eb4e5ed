/*
 * Forwards a tap to the owner adapter's current clickListener with the stored position; a null
 * position ignores the tap.
 */
package app.aichat.adapter

import android.view.View

class RecommendClickListener(
    val owner: AiAssistSetAdapter,
    val position: Int?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.owner.clickListener?.invoke(position ?: return)
    }
}
