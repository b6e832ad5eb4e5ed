/*
 * Clears the input box, commits the captured message to the chat view model and reports a send
 * event with source "normal".
 */
package ai.chat.unlock

import app.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec

class SendNormalLambda(
    private val owner: AiAssistChatFragment,
    private val message: String
) : () -> Unit {

    override fun invoke() {
        // The message was captured at construction, so clearing the field first does not change
        // what is sent.
        owner.binding.inputEditText.setText(null)
        owner.viewModel.commitInput(message)
        val item = owner.viewModel.roleDataLiveData.value
        val pageName = owner.roleViewModel.currentKey
        TrackReporter.report("ai_chat", "send", TrackSpec().apply {
            title = item?.title.orEmpty()
            key = item?.key.orEmpty()
            this.pageName = pageName
            putExtra("source", "normal")
        })
    }
}
