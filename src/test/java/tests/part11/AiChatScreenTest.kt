package tests.part11

import ai.chat.unlock.AiAssistChatFragment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.bralerix.ai.chat.activity.AiAssistRoleChatActivity
import com.bralerix.ai.chat.activity.AiChatListActivity
import com.bralerix.ui.main.MainActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StubServers

/**
 * Job 1 on screen: the start's AI entry opens the role list, which opens a role's chat; a message sent there shows the
 * role's reply and uses energy.
 */
@RunWith(RobolectricTestRunner::class)
class AiChatScreenTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun roleChosenInTheListAnswersAMessage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.findViewById<View>(R.id.aiArtEnter).performClick()
        val entry = shadowOf(main).nextStartedActivity
        assertEquals(AiChatListActivity::class.java.name, entry.component!!.className)
        val list = Robolectric.buildActivity(AiChatListActivity::class.java, entry).setup().get()
        val roles = list.findViewById<ViewGroup>(R.id.rvRoleList)
        waitFor { texts(roles).contains("Max") }
        roleView(roles, "Max").performClick()

        val opened = shadowOf(list).nextStartedActivity
        assertEquals(AiAssistRoleChatActivity::class.java.name, opened.component!!.className)
        val chat = Robolectric.buildActivity(AiAssistRoleChatActivity::class.java, opened).setup().get()
        waitFor { chat.supportFragmentManager.fragments.any { it is AiAssistChatFragment && it.view != null } }
        val page = chat.supportFragmentManager.fragments.filterIsInstance<AiAssistChatFragment>().first()
        waitFor { chat.viewModel.unlockStateView.value != null }
        val energy = chat.viewModel.unlockStateView.value!!.second

        page.binding.inputEditText.setText("Tell me about rainbows")
        page.binding.rightIcon.performClick()
        // The reply names the role and the words of the message (the turn's number depends on the role's history).
        waitFor { texts(page.binding.recyclerView).any { it.startsWith("Max heard 4 word(s)") && it.contains("\"Tell me about rainbows\"") } }
        assertTrue(texts(page.binding.recyclerView).contains("Tell me about rainbows"))
        assertEquals(energy - 1, chat.viewModel.unlockStateView.value!!.second)
    }

    private fun roleView(group: ViewGroup, name: String): View =
        (0 until group.childCount).map { group.getChildAt(it) }.first { texts(it).contains(name) }
}
