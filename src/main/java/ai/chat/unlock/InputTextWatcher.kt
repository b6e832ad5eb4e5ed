/*
 * Keeps the send icon's selected state in line with the input text.
 */
package ai.chat.unlock

import android.text.Editable
import android.text.TextWatcher

class InputTextWatcher(
    private val owner: AiAssistChatFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // update send button state
        if (s.isNullOrBlank().not() && !owner.binding.rightIcon.isSelected) {
            owner.binding.rightIcon.isSelected = true
        } else if ((s?.length ?: 0)  <= 0 && owner.binding.rightIcon.isSelected) {
            owner.binding.rightIcon.isSelected = false
        }
    }
}
