/*
 * Keeps the edit panel's OK button and counter in step with the field. It enables OK at full alpha
 * for non-blank text, disables it at half alpha for null or blank text, and changes state only
 * when the button disagrees.
 */
package ai.love.ui

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.SolreRaEditBinding

class SolreRaTextWatcher(val binding: SolreRaEditBinding, val owner: SolreRaEditView) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (binding.tvOk.isEnabled && (s.isNullOrBlank())) {
            binding.tvOk.isEnabled = false
            binding.tvOk.alpha = 0.5f
        } else if (!binding.tvOk.isEnabled && !s.isNullOrBlank()) {
            binding.tvOk.isEnabled = true
            binding.tvOk.alpha = 1.0f
        }
        s?.let {
            // For example, with count 5 and a new length of 5 the label is left alone, while
            // length 6 stores 6 and shows 6/1000.
            if (it.length != owner.count) {
                owner.count = it.length
                binding.tvCount.text = "${it.length}/1000"
            }
        }
    }
}
