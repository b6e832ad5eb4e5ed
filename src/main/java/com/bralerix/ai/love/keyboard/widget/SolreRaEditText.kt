/*
 * Edit text that, when created, puts a fixed "extra_page" value into its input extras bundle,
 * which is handed to input methods.
 */
package com.bralerix.ai.love.keyboard.widget

import android.content.Context
import android.util.AttributeSet
import com.bralerix.ai.chat.widget.NoZalleRioEditText

class SolreRaEditText(context: Context, attrs: AttributeSet?) : NoZalleRioEditText(context, attrs) {
    init {
        getInputExtras(true)?.let {
            it.putString("extra_page", "extra_page_ai_love")
        }
    }
}
