package tests.ai

import android.os.Looper
import android.widget.TextView
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bralerix.ui.main.MainActivity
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
import tests.waitFor
import tests.assertOnScreen
import org.robolectric.annotation.Config

/**
 * On screen: the start's AI entry opens the role list, which opens a role's chat; a message sent there shows the
 * role's reply and uses energy; a suggested reply tapped over the input is sent too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AiChatScreenTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun roleChosenInTheListAnswersAMessage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val (chat, page) = openRoleChat(main, "Max")
        val energy = chat.viewModel.unlockStateView.value!!.second

        assertOnScreen(page.binding.inputView, page.binding.rightIcon)
        page.binding.inputEditText.setText("Tell me about rainbows")
        page.binding.rightIcon.performClick()
        // The reply names the role and the words of the message (the turn's number depends on the role's history).
        waitFor { tick(); texts(page.binding.recyclerView).any { it.startsWith("Max heard 4 word(s)") && it.contains("\"Tell me about rainbows\"") } }
        assertTrue(texts(page.binding.recyclerView).contains("Tell me about rainbows"))
        assertEquals(energy - 1, chat.viewModel.unlockStateView.value!!.second)

        // The role's suggested replies (the in-app default) stand side by side over the input; a tapped one is sent.
        waitFor { tick(); !page.viewModel.generationStarted }
        val chips = page.binding.horizontalList
        assertTrue(chips.childCount >= 2)
        assertOnScreen(chips.getChildAt(0), chips.getChildAt(1))
        val reply = (chips.getChildAt(1) as TextView).text.toString()
        chips.getChildAt(1).performClick()
        waitFor { tick(); texts(page.binding.recyclerView).any { it.startsWith("Max heard") && it.contains("\"$reply\"") } }
        assertTrue(texts(page.binding.recyclerView).contains(reply))
    }

    @Test
    fun inputTappedWithTheKeyboardNotEnabledOffersItsSetup() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val (chat, page) = openRoleChat(main, "Max")
        page.binding.inputView.performClick()
        assertEquals(SetupKeyboardActivity::class.java.name, shadowOf(chat).nextStartedActivity?.component?.className)
    }
}
