/*
 * Holds the mutable settings of one page indicator. Each size default is read from SizeConstants
 * when an instance is created, and the two colors are fixed ARGB ints. insets stay null until
 * obtainInsets creates a default set.
 */
package app.ui.style

import androidx.annotation.ColorInt as ColorValue

/**
 * 页面指示器样式的配置数据容器（尺寸默认值取自 [SizeConstants]）。
 *
 * 公开可变属性：
 * - 页数 [count]、当前页 [currentPosition] 与[对齐方式][gravity]（整数）
 * - 间距/未选中宽度/选中宽度等尺寸默认值
 * - 未选中/选中颜色（ARGB 色值）
 * - 高度与 [insets]、[enabled]
 */
class BubbleStyle
{
    var count = 0
    var currentPosition = 0
    var gravity = 1
    var itemGap = SizeConstants.itemGap
    var normalWidth = SizeConstants.normalWidth
    var selectedWidth = SizeConstants.selectedWidth

    @ColorValue
    var normalColor = -1996488705
    @ColorValue
    var selectedColor = -2013265920

    var height = SizeConstants.height
    // Null until it is assigned directly or created by obtainInsets.
    var insets: Insets? = null
    var enabled = true

    /**
     * 取得内边距；尚未设置时创建默认内边距并保存。
     */
    fun obtainInsets(): Insets
    {
        // Later calls return the same stored instance, so edits made to it stay in this style.
        val current = insets ?: Insets()
        insets = current
        return current
    }

    /**
     * 内边距：可通过四个字段或便捷构造指定。
     */
    class Insets
    {
        // Each side defaults to SizeConstants.margin; the one-value constructor overwrites all
        // four sides.
        var top: Int = SizeConstants.margin
        var left: Int = SizeConstants.margin
        var right: Int = SizeConstants.margin
        var bottom: Int = SizeConstants.margin

        // Keeps every side at SizeConstants.margin.
        constructor()
        /** 四边同一值 */
        constructor(all: Int)
        {
            top = all
            left = all
            right = all
            bottom = all
        }

        /** 分别指定上/左/右/下 */
        constructor(top: Int, left: Int, right: Int, bottom: Int)
        {
            // The argument order is top, left, right, bottom, which differs from Android's
            // setPadding order of left, top, right, bottom.
            this.top = top
            this.left = left
            this.right = right
            this.bottom = bottom
        }
    }
}
