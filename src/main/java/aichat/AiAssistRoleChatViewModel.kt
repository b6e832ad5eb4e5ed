/*
 * Runs a chat with one assistant role. attach fills the screen for a role, and commitInput sends
 * the user's text and the earlier turns to AiRepository, then plays the reply back in pieces. Both
 * flows mutate one item object and post it again and again through chatItemEvents, so observers
 * redraw it as its status and text change. AttachRoleCoroutine also uses generationStarted, so
 * input is ignored while a welcome or reply plays.
 */
package aichat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bralerix.ai.chat.data.model.AiAssistRoleDataItem
import com.bralerix.ai.chat.data.model.AiChatGenerationItem
import com.bralerix.ai.chat.data.model.AiChatInputItem
import com.bralerix.ai.chat.data.model.AiChatItem
import com.bralerix.ai.chat.data.model.OpenAiChatGenerationRequestData
import com.bralerix.ai.chat.data.model.OpenAiChatGenerationRequestMsg
import app.util2.ConsumableEvent
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import random.Random2
import ai.repository.AiRepository

class AiAssistRoleChatViewModel : ViewModel() {
    /**
     * Set when a reply or welcome starts and cleared when it finishes, or when a reply result is
     * null or blank, so only one plays at a time.
     */
    internal var generationStarted = false
    internal val roleData = MutableLiveData<AiAssistRoleDataItem?>()
    val roleDataLiveData: LiveData<AiAssistRoleDataItem?>
        get() = roleData
    internal val chatItems = MutableLiveData<List<Any>>()
    val chatItemsLiveData: LiveData<List<Any>>
        get() = chatItems

    internal val welcomeMessages = MutableLiveData<List<String>>()
    val welcomeMessagesLiveData: LiveData<List<String>>
        get() = welcomeMessages

    /**
     * commitInput rebuilds the request messages from this list, so each request carries all
     * earlier inputs and replies.
     */
    private val chatHistory = ArrayList<AiChatItem>()
    private val chatItemEvents = MutableLiveData<ConsumableEvent<AiChatItem>>()
    val chatItemEventsLiveData: LiveData<ConsumableEvent<AiChatItem>>
        get() = chatItemEvents
    private val loadingEvents = MutableLiveData<ConsumableEvent<Boolean>>()
    val loadingEventsLiveData: LiveData<ConsumableEvent<Boolean>>
        get() = loadingEvents
    private val outputEvents = MutableLiveData<ConsumableEvent<Pair<String, String>>>()
    val outputEventsLiveData: LiveData<ConsumableEvent<Pair<String, String>>>
        get() = outputEvents

    // Splits a reply into the answer and the suggested follow-up questions
    private val separator = "query_999"

    fun attach(item: AiAssistRoleDataItem) {
        viewModelScope.launch {
            AttachRoleCoroutine(this@AiAssistRoleChatViewModel, item).attach()
        }
    }

    /**
     * The history holds an item only once, as judged by contains, but the event is posted on every
     * call, so re-posting a mutated item refreshes it without growing the history.
     */
    internal fun addChatItem(chatItem: AiChatItem) {
        if (!chatHistory.contains(chatItem))
            chatHistory.add(chatItem)
        chatItemEvents.value = ConsumableEvent(chatItem)
    }

    internal fun emitOutputPair(output: String) {
        val key = roleData.value?.key ?: ""
        outputEvents.value = ConsumableEvent(Pair(key, output))
    }

    fun commitInput(input: String) {
        if (generationStarted)
            return
        generationStarted = true

        viewModelScope.launch {
            val inputItem = AiChatInputItem(10001, input)
            addChatItem(inputItem)
            val generationItem = AiChatGenerationItem(10001, input)
            viewModelScope.launch {
                // The request runs in async so the 500 ms delay and the first status post overlap
                // the call; with no role attached the result is null.
                val deferredResult = async {
                    roleData.value?.let {
                        // Only input and generation items are sent, as user and assistant turns; a
                        // generation item sends its whole output, including text after the
                        // separator.
                        val messages = chatHistory.filter { chat -> chat is AiChatGenerationItem || chat is AiChatInputItem }
                            .map { chat ->
                                when (chat) {
                                    is AiChatGenerationItem -> {
                                        OpenAiChatGenerationRequestMsg("assistant", chat.output)
                                    }
                                    is AiChatInputItem -> {
                                        OpenAiChatGenerationRequestMsg("user", chat.input)
                                    }
                                    else -> {
                                        OpenAiChatGenerationRequestMsg("user", "")
                                    }
                                }
                            }
                        val requestData = OpenAiChatGenerationRequestData(it.key, messages)
                        AiRepository.getAiChatGeneration(requestData)
                    }
                }
                delay(500)
                // Status 1 is shown while waiting; a null or blank result ends with status 4 and
                // releases generationStarted.
                generationItem.status = 1
                addChatItem(generationItem)
                deferredResult.await()?.let { result ->
                    if (result.isBlank()) {
                        generationItem.status = 4
                        addChatItem(generationItem)
                        generationStarted = false
                        return@launch
                    }
                } ?: run {
                    generationItem.status = 4
                    addChatItem(generationItem)
                    generationStarted = false
                    return@launch
                }

                loadingEvents.value = ConsumableEvent(true)

                val output = deferredResult.await().orEmpty()
                generationItem.output = output
                emitOutputPair(output)
                // For a reply "Sure.", then a separator line, then the lines "Why?" and " How?",
                // arr has two parts: generation becomes "Sure." and recommendList later becomes
                // ["Why?", "How?"]. Without the separator the whole output is shown and no list is
                // set.
                val arr = output.split(separator)
                generationItem.generation = if (arr.isNotEmpty() && arr.size >= 2)
                    arr[0].trim().removeSuffix("\n")
                else
                    output
                val generation = generationItem.generation ?: ""
                val prefFull = "("
                val prefIndex = generation.indexOf(prefFull)
                val suffFull = ")"
                val suffIndex = generation.indexOf(suffFull)
                // Uses the first "(" and the first ")" only when ")" comes later, e.g. "Hi (wave)"
                // gives start 3 and end 8.
                if (prefIndex >= 0 && suffIndex >= 0 && suffIndex > prefIndex) {
                    generationItem.startIndex = prefIndex
                    generationItem.endIndex = suffIndex
                }

                generationItem.status = 2
                // Reveal the text a few code points at a time
                var sbIndex = 0
                val count = generation.codePointCount(0, generation.length)
                // Counting code points keeps surrogate pairs whole, and sbIndex < count keeps the
                // offset of sbIndex + 1 in range; with 10 code points and steps of 4 the frames
                // show 1, 5 and 9 code points.
                while (sbIndex < count) {
                    val index = generation.offsetByCodePoints(0, sbIndex + 1)
                    val followStr = generation.substring(0, index)
                    generationItem.outputStream = followStr
                    addChatItem(generationItem)
                    sbIndex += Random2.nextIntRange(3, 8)
                    delay(Random2.nextHundredLong())
                }
                if (arr.isNotEmpty() && arr.size >= 2) {
                    val temp = arr[1].split("\n").toMutableList()
                    if (temp.isNotEmpty()) {
                        for (i in temp.indices)
                            temp[i] = temp[i].trim()
                        temp.removeAll { it.isEmpty() }
                        generationItem.recommendList = temp
                    }
                }
                // Status 3 is posted after recommendList is set, so the last redraw carries both
                // answer and suggestions.
                generationItem.status = 3
                addChatItem(generationItem)
                generationStarted = false
            }
        }
    }
}
