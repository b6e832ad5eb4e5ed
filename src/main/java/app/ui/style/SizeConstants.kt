/*
 * Each size is computed once by h0_2.a when the object is first accessed, and is then shared.
 */
package app.ui.style

import com.android.billingclient.api.h0_2

/**
 * 页面指示器样式中使用的预设尺寸值。
 */
object SizeConstants
{
    val normalWidth = h0_2.a(5f)
    val selectedWidth = h0_2.a(7f)
    val itemGap = h0_2.a(5f)
    val margin = h0_2.a(5f)
    val height = h0_2.a(3f)
    val gap = h0_2.a(3f)
}
