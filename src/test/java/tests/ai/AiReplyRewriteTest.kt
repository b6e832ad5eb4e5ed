package tests.ai

import ai.love.keyboard.ReplyCallback
import ai.love.keyboard.SolreRaPresenter
import ai.repository.AiRepository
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

/** A style of the AI reply panel rewrites the typed text through the AI server; each style keeps its own turns. */
@RunWith(RobolectricTestRunner::class)
class AiReplyRewriteTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun styleRewritesTheTextAndKeepsItsTurns() {
        val styles = runBlocking { AiRepository.getSolreRaRolePageData(0, 20) }!!.sections!!.first().items!!
        val funny = styles.first { it.title == "Funny" }
        val events = mutableListOf<String>()
        val presenter = SolreRaPresenter()
        presenter.callback = object : ReplyCallback {
            override fun onReplyStarted(replyId: Int) { events += "started $replyId" }
            override fun onReplyReceived(replyId: Int, reply: String) { events += "$replyId: $reply" }
        }

        presenter.startWriterTask(funny, 2, "see you tonight")
        presenter.startWriterTask(funny, 3, "dropped while the first runs")
        waitFor { tick(); events.size == 2 }
        assertEquals("started 2", events[0])
        assertTrue(events[1], events[1].startsWith("2: Funny heard 3 word(s) in message 1"))

        presenter.startWriterTask(funny, 4, "bring snacks")
        waitFor { tick(); events.size == 4 }
        assertTrue(events[3], events[3].startsWith("4: Funny heard 2 word(s) in message 2"))
    }
}
