package tests.ai

import ai.chat.unlock.AiAssistChatUnlockDialog
import android.view.View
import app.db.source.AiChatGetByKey
import app.db.source.AiChatSave
import com.bralerix.ai.chat.data.model.AiChatCountItem
import com.bralerix.ui.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.server.StubServers
import tests.shell.StartPath
import tests.waitFor

/**
 * In the chat: a role with no energy left asks for an unlock; the user taps the unlock dialog, the rewarded ad of
 * the slot shows, and once it is watched the role gets its reward count back (shown and stored).
 */
@RunWith(RobolectricTestRunner::class)
class AiChatUnlockTest {
    @Before
    fun startServers() = StubServers.start()

    @After
    fun stopServers() = StubServers.stop()

    @Test
    fun watchedAdRefillsTheRole() {
        // The launcher's way in: the splash sets the ads up, then MainActivity's AI entry opens the role list.
        val main = Robolectric.buildActivity(MainActivity::class.java, StartPath.launch()).setup().get()
        StartPath.idle()
        val (chat, page) = openRoleChat(main, "Max")
        // Max has used up his answers (stored as the chat stores them).
        val max = chat.viewModel.rolesView.value!!.first()
        runBlocking { AiChatSave(AiChatCountItem.from(max, 0)) }
        chat.viewModel.refreshStatus()
        waitFor { tick(); chat.viewModel.unlockStateView.value!!.second == 0 }

        page.binding.inputEditText.setText("One more question")
        page.binding.rightIcon.performClick()
        waitFor { tick(); chat.supportFragmentManager.findFragmentByTag("role_recharge")?.view != null }
        val unlock = chat.supportFragmentManager.findFragmentByTag("role_recharge") as AiAssistChatUnlockDialog
        val sheet = ShadowDialog.getLatestDialog()
        unlock.binding.contentLayout.performClick()
        waitFor { tick(); ShadowDialog.getLatestDialog() !== sheet }
        ShadowDialog.getLatestDialog()!!.window!!.decorView.findViewWithTag<View>("standin_ad_close").performClick()

        // Max's reward count is 1: shown at once, then stored.
        waitFor { tick(); chat.viewModel.unlockStateView.value!!.second == 1 }
        assertEquals(1, chat.viewModel.unlockStateView.value!!.second)
        waitFor { tick(); runBlocking(Dispatchers.IO) { AiChatGetByKey(max.key!!) }?.count == 1 }
        assertEquals(1, runBlocking(Dispatchers.IO) { AiChatGetByKey(max.key!!) }?.count)
        assertTrue("the unlock dialog closes", !unlock.isAdded)
    }
}
