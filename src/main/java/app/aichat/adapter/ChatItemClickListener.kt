package app.aichat.adapter

import android.view.View

/**
 * A tap on a row of the chat: kind 0 (the only one the adapter uses) tells the page to fold its
 * input away (onToggleChanged with false).
 */
class ChatItemClickListener(private val adapter: ChatMessageAdapter, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (kind == 0) {
            adapter.onToggleChanged?.invoke(false)
        }
    }
}
