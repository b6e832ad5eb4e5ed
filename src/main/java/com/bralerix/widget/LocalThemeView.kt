package com.bralerix.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The tile of a locally saved theme, handed to theme click listeners. */
class LocalThemeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
