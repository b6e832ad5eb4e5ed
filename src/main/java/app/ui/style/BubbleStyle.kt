package app.ui.style

import androidx.annotation.ColorInt as ColorValue

/**
 * 文本气泡样式的配置数据容器（尺寸默认值取自 [SizeConstants]）。
 *
 * 公开可变属性：
 * - 偏移 [offsetX]/[offsetY] 与[行数][lineCount]（整数）
 * - 背景/边框/圆角等尺寸默认值
 * - 环境/点阴影颜色（ARGB 色值）
 * - 阴影高度与 [insets]、[enabled]
 */
class BubbleStyle
{
    var offsetX = 0
    var offsetY = 0
    var lineCount = 1
    var backgroundColor = SizeConstants.leftPadding
    var borderWidth = SizeConstants.topPadding
    var cornerRadius = SizeConstants.bottomPadding

    @ColorValue
    var ambientShadowColor = -1996488705
    @ColorValue
    var spotShadowColor = -2013265920

    var elevation = SizeConstants.spacing
    // Stays null until assigned directly or created by obtainInsets.
    var insets: Insets? = null
    var enabled = true

    /**
     * 取得内边距；尚未设置时创建默认内边距并保存。
     */
    fun obtainInsets(): Insets
    {
        // The first call stores a default Insets, so later calls return that same instance and
        // edits to it persist.
        val current = insets ?: Insets()
        insets = current
        return current
    }

    /**
     * 内边距：可通过四个字段或便捷构造指定。
     */
    class Insets
    {
        var top: Int = SizeConstants.rightPadding
        var left: Int = SizeConstants.rightPadding
        var right: Int = SizeConstants.rightPadding
        var bottom: Int = SizeConstants.rightPadding

        // Keeps every side at SizeConstants.rightPadding.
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
            // Argument order is top, left, right, bottom.
            this.top = top
            this.left = left
            this.right = right
            this.bottom = bottom
        }
    }
}
