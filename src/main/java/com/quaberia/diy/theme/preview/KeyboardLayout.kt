package com.quaberia.diy.theme.preview

import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.util.TypedValue
import android.util.Xml
import com.bralerix.plugin.R

/**
 * Container class for keyboard layout.
 */
class KeyboardLayout {
    /**
     * Default key width
     */
    var defaultKeyWidth = 0
    /**
     * Default key height
     */
    var defaultKeyHeight = 0
    /**
     * Default horizontal gap between keys
     */
    var defaultHorizontalGap = 0
    /**
     * Default vertical gap between rows
     */
    var defaultVerticalGap = 0
    /**
     * Layout left padding
     */
    var paddingStart = 0
        private set

    /**
     * Layout right padding
     */
    var paddingEnd = 0
        private set

    /**
     * Layout top padding
     */
    var paddingTop = 0
        private set

    /**
     * Layout bottom padding
     */
    var paddingBottom = 0
        private set

    /**
     * Total height required for the keyboard
     */
    var measuredHeight = 0

    /**
     * Total width that are taken up by a row
     */
    var contentWidth = 0

    /**
     * List of keys in this keyboard
     */
    var keys = ArrayList<Key?>()

    var totalWidth = 0
    var totalHeight = 0
    var innerWidth = 0
    var innerHeight = 0

    /**
     * Must run before readAttributes and before any Row or Key is built, because fractions resolve
     * against these sizes. The inner sizes equal the totals until readAttributes subtracts
     * padding.
     */
    fun setLayout(width: Int, height: Int) {
        totalWidth = width
        totalHeight = height
        innerWidth = width
        innerHeight = height
    }

    val rows = ArrayList<Row>()


    internal class AttributeReader {
        // A dimension converts to whole pixels. A fraction is taken of fullscreenWidth, used as
        // both base and parent base, and then rounded: 10% of 1080 gives 108. An absent attribute
        // or any other value type returns defValue.
        fun readDimension(
            a: TypedArray,
            index: Int,
            fullscreenWidth: Int,
            defValue: Int
        ): Int {
            var result = defValue
            val peekValue = a.peekValue(index) ?: return result
            if (peekValue.type == TypedValue.TYPE_DIMENSION) {
                result = a.getDimensionPixelOffset(index, defValue)
            } else if (peekValue.type == TypedValue.TYPE_FRACTION) {
                // Round it to avoid values like 47.9999 from getting truncated
                result = Math.round(a.getFraction(index, fullscreenWidth, fullscreenWidth, defValue.toFloat()))
            }
            return result
        }
    }

    /**
     * Represents a row of keys inside a keyboard definition in xml.
     */
    class Row(res: Resources, val keyboard: KeyboardLayout, parser: XmlResourceParser) {
        /**
         * Default width of a key in this row.
         */
        var defaultKeyWidth = 0

        /**
         * Default height of a key in this row.
         */
        var defaultKeyHeight = 0

        /**
         * Default horizontal gap between keys in this row.
         */
        var defaultHorizontalGap = 0

        /**
         * Default vertical gap in this row.
         */
        var defaultVerticalGap = 0


        var keys = ArrayList<Key>()
        var rowPadding = 0

        init {
            val a =
                res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.PreviewKeyboard)
            val attribute = attributeReader
            // Key width, key height, horizontal gap and vertical gap. Each defaults to the keyboard value; widths scale with innerWidth and heights with
            // totalHeight.
            defaultKeyWidth = attribute.readDimension(a, R.styleable.PreviewKeyboard_pkKeyWidth, keyboard.innerWidth, keyboard.defaultKeyWidth)
            defaultKeyHeight = attribute.readDimension(a, R.styleable.PreviewKeyboard_pkKeyHeight, keyboard.totalHeight, keyboard.defaultKeyHeight)
            defaultHorizontalGap = attribute.readDimension(a, R.styleable.PreviewKeyboard_pkHorizontalGap, keyboard.innerWidth, keyboard.defaultHorizontalGap)
            defaultVerticalGap = attribute.readDimension(a, R.styleable.PreviewKeyboard_pkVerticalGap, keyboard.totalHeight, keyboard.defaultVerticalGap)
            attribute.readDimension(a, R.styleable.PreviewKeyboard_pkVerticalGap, keyboard.totalHeight, keyboard.defaultVerticalGap)
            a.recycle()

            val rowAttributes =
                res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.PreviewKeyboardRow)
            rowPadding = rowAttributes.getInt(R.styleable.PreviewKeyboardRow_pkRowPadding, 0)
            rowAttributes.recycle()
        }
    }

    /**
     * Class for describing the position and characteristics of a single key in the keyboard.
     */
    class Key(res: Resources, parent: Row, x: Int, y: Int, parser: XmlResourceParser) {
        /**
         * Key code
         */
        var code = 0

        /**
         * Label to display
         */
        var label = ""

        /**
         * Hint label to display
         */
        var hintLabel = ""

        /**
         * Icon name to display
         */
        var iconName = ""

        /**
         * Width of the key, not including the gap
         */
        var keyWidth = 0

        /**
         * Height of the key, not including the gap
         */
        var keyHeight = 0

        /**
         * The horizontal gap before this key
         */
        var leftGap = 0

        /**
         * Top gap before this key
         */
        var topGap = 0

        /**
         * X coordinate of the key in the keyboard layout
         */
        var keyX: Int

        /**
         * Y coordinate of the key in the keyboard layout
         */
        var keyY = 0

        /**
         * A key's size and gaps default to its row's values.
         */
        init {
            val kbd = parent.keyboard
            val attrReader = attributeReader
            keyHeight = parent.defaultKeyHeight
            keyWidth = parent.defaultKeyWidth
            leftGap = parent.defaultHorizontalGap
            topGap = parent.defaultVerticalGap

            val a =
                res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.PreviewKeyboard)
            keyWidth = attrReader.readDimension(
                a, R.styleable.PreviewKeyboard_pkKeyWidth, kbd.innerWidth, parent.defaultKeyWidth
            )
            keyHeight = attrReader.readDimension(
                a, R.styleable.PreviewKeyboard_pkKeyHeight, kbd.totalHeight, parent.defaultKeyHeight
            )
            leftGap = attrReader.readDimension(
                a, R.styleable.PreviewKeyboard_pkHorizontalGap, kbd.innerWidth, parent.defaultHorizontalGap
            )
            topGap = attrReader.readDimension(
                a, R.styleable.PreviewKeyboard_pkVerticalGap, kbd.totalHeight, parent.defaultVerticalGap
            )
            a.recycle()

            val keyAttributes =
                res.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.PreviewKeyboardKey)

            // code is -1 when the attribute is missing. The view treats 32 as space.
            code = keyAttributes.getInt(R.styleable.PreviewKeyboardKey_pkCode, -1)
            // A fixed x attribute overrides the running position.
            keyX = attrReader.readDimension(keyAttributes, R.styleable.PreviewKeyboardKey_pkX, kbd.innerWidth, x)
            keyY = y
            // The horizontal gap is split: half goes before the key and the whole gap comes out of
            // its width. The slot from x to x+width is kept, with half the gap on each side.
            keyX += leftGap / 2
            keyY += topGap


            keyWidth -= leftGap
            // Gap under key will eat up part of the key vertical space.
            keyHeight -= topGap
            val hasIcon = keyAttributes.getInt(R.styleable.PreviewKeyboardKey_pkHasIcon, 0)

            // Missing texts become empty strings, which the view skips.
            label = keyAttributes.getText(R.styleable.PreviewKeyboardKey_pkLabel)?.toString() ?: ""
            iconName = keyAttributes.getText(R.styleable.PreviewKeyboardKey_pkIconName)?.toString() ?: ""
            hintLabel = keyAttributes.getText(R.styleable.PreviewKeyboardKey_pkHintLabel)?.toString() ?: ""

            val text = keyAttributes.getInt(R.styleable.PreviewKeyboardKey_pkText, -1)
            val grid = keyAttributes.getInt(R.styleable.PreviewKeyboardKey_pkGrid, -1)
            val allEnable = keyAttributes.getInt(R.styleable.PreviewKeyboardKey_pkAllEnable, 1)


            keyAttributes.recycle()
        }
    }

    /**
     * Reads keyboard-level values. This must run before any Row is parsed so that rows inherit
     * them. Padding resolves against the total size; key sizes and gaps resolve against the inner
     * size. The default key width is a tenth of innerWidth (108 for 1080 with no padding), and the
     * default key height is 50 px.
     */
    fun readAttributes(resources: Resources, parser: XmlResourceParser) {
        val a = resources.obtainAttributes(
            Xml.asAttributeSet(parser), R.styleable.PreviewKeyboard
        )
        val attribute = attributeReader
        paddingStart = attribute.readDimension(a, R.styleable.PreviewKeyboard_pkPaddingLeft, totalWidth, 0)
        paddingEnd = attribute.readDimension(a, R.styleable.PreviewKeyboard_pkPaddingRight, totalWidth, 0)
        paddingTop = attribute.readDimension(a, R.styleable.PreviewKeyboard_pkPaddingTop, totalHeight, 0)
        paddingBottom = attribute.readDimension(a, R.styleable.PreviewKeyboard_pkPaddingBottom, totalHeight, 0)
        innerWidth = totalWidth - paddingStart - paddingEnd
        innerHeight = totalHeight - paddingTop - paddingBottom
        defaultKeyWidth = attribute.readDimension(a, R.styleable.PreviewKeyboard_pkKeyWidth, innerWidth, innerWidth / 10)
        defaultKeyHeight = attribute.readDimension(a, R.styleable.PreviewKeyboard_pkKeyHeight, innerHeight, 50)
        defaultHorizontalGap = attribute.readDimension(a, R.styleable.PreviewKeyboard_pkHorizontalGap, innerWidth, 0)
        defaultVerticalGap = attribute.readDimension(a, R.styleable.PreviewKeyboard_pkVerticalGap, innerHeight, 0)

        a.recycle()

    }

    companion object {
        /**
         * One shared instance works because readDimension keeps no state.
         */
        private val attributeReader = AttributeReader()
    }
}
