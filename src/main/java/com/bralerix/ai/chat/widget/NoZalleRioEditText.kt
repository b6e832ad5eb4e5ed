/*
 * An EditText that writes a fixed field name into the EditorInfo handed to the keyboard before
 * building the default input connection.
 */
package com.bralerix.ai.chat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.appcompat.widget.AppCompatEditText

open class NoZalleRioEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {
    /**
     * Marked final so subclasses cannot skip setting the field name.
     */
    final override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        outAttrs.fieldName = "no_cool_font"
        return super.onCreateInputConnection(outAttrs)
    }
}
