/*
 * Prepares the chat screen for a role. It stores the role, replaces the chat list with a tip and
 * the role's introduction, may play one random welcome text, and loads the recommend list into
 * welcomeMessages. The welcome runs in its own coroutine, so attach does not wait for it, and it
 * holds generationStarted meanwhile.
 */
package aichat

import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import com.bralerix.ai.chat.data.model.AiIntroductionItem
import com.bralerix.ai.chat.data.model.AiRoleTipItem
import com.bralerix.ai.chat.data.model.AiWelcomeItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.jalvovio.AiChatDefaultReplyLoader
import random.Random2
import java.util.Random

internal class AttachRoleCoroutine(private val viewModel: AiAssistRoleChatViewModel, private val item: AiAssistRoleDataItem) {

    suspend fun attach() {
        // Set first so emitOutputPair, called by the welcome, reads this role's key.
        viewModel.roleData.value = item
        val aiAsisstantContent = item.aiAsisstantContent
        val context = AppContextHolder.instance().context

        val items = ArrayList<Any>().apply {
            add(AiRoleTipItem(context.getString(R.string.ai_chat_item_tip)))
            add(
                AiIntroductionItem(
                    aiAsisstantContent?.name ?: "",
                    aiAsisstantContent?.introduction ?: ""
                )
            )
        }
        // Replaces the whole list; the view model's chatHistory is not cleared here.
        viewModel.chatItems.value = items

        //--play welcome words
        if (!viewModel.generationStarted)
            // Skipped while a reply or welcome is running or when the role has no welcome texts.
            item.aiAsisstantContent?.welcome?.let {
                if (it.isNotEmpty()) {
                    val str = it.getOrNull(Random().nextInt(it.size)) ?: ""
                    viewModel.generationStarted = true
                    viewModel.viewModelScope.launch {
                        val welcomeItem = AiWelcomeItem(10001, str)
                        viewModel.emitOutputPair(str)
                        val prefFull = "("
                        val prefIndex = str.indexOf(prefFull)
                        val suffFull = ")"
                        val suffIndex = str.indexOf(suffFull)
                        if (prefIndex >= 0 && suffIndex >= 0 && suffIndex > prefIndex) {
                            welcomeItem.startIndex = prefIndex
                            welcomeItem.endIndex = suffIndex
                        }
                        // Reveal the text a few code points at a time
                        var sbIndex = 0
                        val count = str.codePointCount(0, str.length)
                        while (sbIndex < count) {
                            val index = str.offsetByCodePoints(0, sbIndex + 1)
                            val followStr = str.substring(0, index)
                            welcomeItem.outputStream = followStr
                            viewModel.addChatItem(welcomeItem)
                            sbIndex += Random2.nextIntRange(3, 8)
                            delay(Random2.nextHundredLong())
                        }
                        // The reveal loop steps like a reply's, but only status 3 is set, at its
                        // end.
                        welcomeItem.status = 3
                        viewModel.addChatItem(welcomeItem)
                        viewModel.generationStarted = false
                    }
                }
            }

        // A null list leaves welcomeMessages unchanged.
        AiChatDefaultReplyLoader.getRecommendAiList()?.let {
            viewModel.welcomeMessages.value = it
        }
    }
}
