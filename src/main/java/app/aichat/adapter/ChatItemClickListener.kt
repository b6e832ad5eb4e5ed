package app.aichat.adapter

import android.view.View

/**
 * A tap on a message of the chat (kind 0): the editor's keyboard is put away (onToggleChanged with false).
 */
class ChatItemClickListener(private val adapter: ChatMessageAdapter, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onToggleChanged?.invoke(kind != 0)
    }
}
