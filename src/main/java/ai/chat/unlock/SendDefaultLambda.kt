/*
 * Commits the captured message to the chat view model and reports a send event with source
 * "default", using the current role's title and key (empty when no role data is set) and the role
 * view model's page name.
 */
package ai.chat.unlock

import app.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec

class SendDefaultLambda(
    private val owner: AiAssistChatFragment,
    private val message: String
) : () -> Unit {

    override fun invoke() {
        owner.viewModel.commitInput(message)
        val item = owner.viewModel.roleDataLiveData.value
        val pageName = owner.roleViewModel.currentKey
        TrackReporter.report("ai_chat", "send", TrackSpec().apply {
            title = item?.title.orEmpty()
            key = item?.key.orEmpty()
            this.pageName = pageName
            putExtra("source", "default")
        })
    }
}
