/*
 * Runs AI reply requests and keeps each role's chat history in memory, reporting progress through
 * a ReplyCallback. startWriterTask adds the user's input to the role's history, maps that history
 * to user and assistant messages, and sends them through AiRepository. Only one writer job runs at
 * a time. The presenter also shows short toasts and sends text back to an editor page.
 */
package ai.love.keyboard

import android.content.Intent
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import com.bralerix.ai.chat.data.model.AiChatGenerationItem
import com.bralerix.ai.chat.data.model.AiChatInputItem
import com.bralerix.ai.chat.data.model.AiChatItem
import com.bralerix.ai.chat.data.model.OpenAiChatGenerationRequestData
import com.bralerix.ai.chat.data.model.OpenAiChatGenerationRequestMsg
import app.util3.putPageName
import action.ActionEvent
import keyboard.menu.AppUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import remoteconfig.AppCoroutineScope
import ai.repository.AiRepository

class SolreRaPresenter {

    /**
     * Keyed by role. The lists live as long as the presenter, and no code here removes entries.
     */
    private val chatHistory = HashMap<AiAssistRoleDataItem, MutableList<AiChatItem>>()
    internal var writerJob: Job? = null
    internal var pendingJob: Job? = null

    var callback: ReplyCallback? = null

    /** Shows the text for a moment in the panel's toast view; a newer toast replaces it. */
    fun showToast(view: AppCompatTextView, @StringRes stringId: Int) {
        pendingJob?.cancel()
        pendingJob = AppCoroutineScope.launch { view.showToast(stringId, this@SolreRaPresenter) }
    }

    // 隐藏键盘，并带着输入文本打开编辑页
    fun returnToEditor(inputText: String) {
        AppUtils.resetBoard()
        AppUtils.show(ActionEvent.EXTRA_AI_LOVE_EDIT, Intent().apply {
            putPageName(inputText)
        })
    }

    fun startWriterTask(role: AiAssistRoleDataItem, position: Int, input: String) {
        // A request made while another is still running is dropped, and no callback is sent for
        // it.
        if (writerJob?.isActive == true) return
        callback?.onReplyStarted(position)
        writerJob = AppCoroutineScope.launch {
            val newHistory = AiChatInputItem(10001, input)
            // contains uses equals, so repeating the same input adds nothing and the same history
            // is sent again.
            if (chatHistory[role]?.contains(newHistory) != true) {
                val roleHistory = chatHistory[role] ?: ArrayList()
                roleHistory.add(newHistory)
                chatHistory[role] = roleHistory
            }
            val chatRequestMsgList = (chatHistory[role] ?: ArrayList()).filter { historyItem ->
                historyItem is AiChatGenerationItem || historyItem is AiChatInputItem
            }.map { historyItem ->
                when (historyItem) {
                    is AiChatGenerationItem -> OpenAiChatGenerationRequestMsg("assistant", historyItem.output)
                    is AiChatInputItem -> OpenAiChatGenerationRequestMsg("user", historyItem.input)
                    else -> OpenAiChatGenerationRequestMsg("user", "")
                }
            }
            val reply = AiRepository.getAiChatGeneration(OpenAiChatGenerationRequestData(role.key, chatRequestMsgList))
            // callback is read after the request returns, so whichever callback is set at that
            // moment gets the reply.
            callback?.onReplyReceived(position, reply)
        }
    }
}
