/*
 * Forwards a view click to the owner's onSendClicked, whichever view was clicked.
 */
package ai.chat.unlock

import android.view.View

class ViewClickLambda(
    private val owner: AiAssistChatFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        owner.onSendClicked()
    }
}
