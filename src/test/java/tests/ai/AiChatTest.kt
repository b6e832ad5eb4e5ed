package tests.ai

import ai.chat.history.getChatItemSuspend
import aichat.AiAssistRoleChatHostViewModel
import aichat.AiAssistRoleChatViewModel
import aichat.attachRoleCoroutine
import app.db.source.AiChatGetByKey
import com.bralerix.ai.chat.data.AiChatLocalRepository
import com.bralerix.ai.chat.data.model.AiChatGenerationItem
import com.bralerix.ai.chat.data.model.AiChatInputItem
import com.bralerix.ai.chat.data.model.AiChatItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StubServers
import tests.waitFor

/** Roles are listed, a message gets the role's reply, the last role is kept and answers are counted. */
@RunWith(RobolectricTestRunner::class)
class AiChatTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun messageGetsTheRoleReplyAndTheRoleIsKept() {
        val roles = runBlocking { AiChatLocalRepository.getAiChatRoleList(0) }!!.sections!!.first().items!!
        val luna = roles.first { it.title == "Luna" }

        val chat = AiAssistRoleChatViewModel()
        val events = mutableListOf<AiChatItem>()
        chat.chatItemEventsLiveData.observeForever { event -> events += event.content }
        chat.attach(luna)
        waitFor { tick(); !chat.generationStarted && chat.chatItemsLiveData.value != null }
        chat.commitInput("Tell me about rainbows")
        waitFor { tick(); events.any { it is AiChatGenerationItem && it.status == AiChatGenerationItem.STATUS_FINISH } }
        assertEquals("Tell me about rainbows", events.filterIsInstance<AiChatInputItem>().single().input)
        val reply = events.filterIsInstance<AiChatGenerationItem>().last()
        assertTrue(reply.generation, reply.generation!!.startsWith("Luna heard 4 word(s) in message 1"))
        assertTrue("revealed a piece at a time", reply.generation!!.startsWith(reply.outputStream!!))

        val host = AiAssistRoleChatHostViewModel()
        runBlocking { host.attachRoleCoroutine(luna) }
        waitFor { tick(); runBlocking(Dispatchers.IO) { getChatItemSuspend() }?.key == luna.key }

        host.refreshStatus()
        waitFor { tick(); host.unlockStateView.value != null }
        assertEquals(host.defaultCount, host.unlockStateView.value!!.second)
        host.onUnlock(3)
        waitFor { tick(); runBlocking(Dispatchers.IO) { AiChatGetByKey(luna.key!!) }?.count == host.defaultCount + 3 }
    }
}
