package com.bralerix.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The spinning wheel shown while keyboard panels load. */
class ProgressWheel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {
    init {
        isIndeterminate = true
    }
}
