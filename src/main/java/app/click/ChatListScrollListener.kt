/*
 * When the chat list stops scrolling, posts v0_2 built from the activity and 6 onto the
 * RecyclerView's message queue.
 */
package app.click

import androidx.appcompat.widget.v0_2
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.ai.chat.activity.AiChatListActivity

internal class ChatListScrollListener(
    private val activity: AiChatListActivity,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // State 0 is SCROLL_STATE_IDLE, so the dragging and settling states return early.
        if (newState != 0) return
        recyclerView.post(v0_2(activity, 6))
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    }
}
