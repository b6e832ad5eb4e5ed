package tests.ai

import ai.chat.unlock.AiAssistChatFragment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bralerix.ai.chat.activity.AiAssistRoleChatActivity
import com.bralerix.ai.chat.activity.AiChatListActivity
import com.bralerix.ui.main.MainActivity
import com.ikeyboard.theme.pink.rgb.heart.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import tests.waitFor

/** Lets 100 ms of the app's time pass (work the app delays on the main thread, as a reply revealed piece by piece). */
fun tick() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

/** The texts that [view] and its descendants show. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The user's way to a role's chat: [main]'s AI entry, the role list, the row of [role]; returns the chat and its page. */
fun openRoleChat(main: MainActivity, role: String): Pair<AiAssistRoleChatActivity, AiAssistChatFragment> {
    main.findViewById<View>(R.id.aiArtEnter).performClick()
    val entry = shadowOf(main).nextStartedActivity
    assertEquals(AiChatListActivity::class.java.name, entry.component!!.className)
    val list = Robolectric.buildActivity(AiChatListActivity::class.java, entry).setup().get()
    val roles = list.findViewById<ViewGroup>(R.id.rvRoleList)
    waitFor { tick(); texts(roles).contains(role) }
    (0 until roles.childCount).map { roles.getChildAt(it) }.first { texts(it).contains(role) }.performClick()

    val opened = shadowOf(list).nextStartedActivity
    assertEquals(AiAssistRoleChatActivity::class.java.name, opened.component!!.className)
    val chat = Robolectric.buildActivity(AiAssistRoleChatActivity::class.java, opened).setup().get()
    waitFor { tick(); chat.supportFragmentManager.fragments.any { it is AiAssistChatFragment && it.view != null } }
    waitFor { tick(); chat.viewModel.unlockStateView.value != null }
    return chat to chat.supportFragmentManager.fragments.filterIsInstance<AiAssistChatFragment>().first()
}
