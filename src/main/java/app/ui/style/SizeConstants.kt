package app.ui.style

import com.android.billingclient.api.h0_2

/**
 * 气泡样式中使用的预设尺寸值。
 */
object SizeConstants
{
    // Computed once, on first access to this object.
    val topPadding = h0_2.a(5f)
    val bottomPadding = h0_2.a(7f)
    val leftPadding = h0_2.a(5f)
    val rightPadding = h0_2.a(5f)
    val spacing = h0_2.a(3f)
    val gap = h0_2.a(3f)
}
