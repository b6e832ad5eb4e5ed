/*
 * Builds a keyboard layout from the diy_qwerty XML once, in the constructor, and draws it as a
 * static preview with each key's background bitmap, label, hint label and icon. The constructor
 * walks the XML with a pull parser. A Keyboard tag reads padding and default sizes, each Row tag
 * starts a row at paddingStart, and each Key tag is placed at the running x and y. End tags move x
 * past the finished key, or y down past the finished row. onMeasure reports the height found by
 * that parse, and onDraw translates the canvas to each key in turn and undoes the translation
 * before the next key.
 */
package com.quaberia.diy.theme.preview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.ikeyboard.theme.pink.rgb.heart.R
import app.util2.DisplayUtils
import kotlin.math.max
import numeric.MathUtil
import org.xmlpull.v1.XmlPullParser
import compat.ResourceColors
import script.TextScriptUtil

class PreviewKeyboardView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyle: Int = 0) : View(context, attrs, defStyle) {
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val keyboard = KeyboardLayout()
    private val keyboardBounds = Rect()

    /**
     * Fixed at 1, so icons start at their intrinsic size and are changed only when the key-size
     * limits in onDraw shrink them.
     */
    private val iconScale: Float = 1.0f
    private var hintLetterPadding = 0f
    private var hintLetterVerticalPadding = 0f
    private var keyLetterRatio = 0f
    private var keyLabelRatio = 0f
    private var keyHintLetterRatio = 0f
    /**
     * When set, this bitmap is stretched over every key. keyPadding is private and never changed
     * in this class, so it stays all zero and each background matches its key rectangle. When
     * null, no backgrounds are drawn.
     */
    var bgKeyBitmap: Bitmap? = null
    private val keyPadding = Rect()

    /**
     * Scratch rectangles shared by all keys. Each is overwritten before it is read, so values from
     * one key never carry over to the next.
     */
    private val srcRect = Rect()
    private val dstRect = Rect()
    private val textBounds = Rect()

    init {
        textPaint.color = Color.WHITE
        textPaint.textAlign = Paint.Align.CENTER

        hintLetterPadding = resources.getDimensionPixelSize(R.dimen.key_hint_letter_padding).toFloat()
        hintLetterVerticalPadding = resources.getDimensionPixelSize(R.dimen.key_hint_letter_vertical_padding).toFloat()
        // With base and pbase both 1, getFraction returns the plain fraction, for example 50%
        // gives 0.5. onDraw multiplies it by the key height to get a text size.
        keyLetterRatio = resources.getFraction(R.fraction.key_letter_ratio, 1, 1)
        keyLabelRatio = resources.getFraction(R.fraction.key_label_ratio, 1, 1)
        keyHintLetterRatio = resources.getFraction(R.fraction.key_hint_letter_ratio, 1, 1)

        // The layout width comes from the screen width, not from this view's measured width.
        // setLayout must run before parsing, because Row and Key scale fractional values by
        // innerWidth and totalHeight.
        val keyboardWidth = DisplayUtils.screenWidth
        val keyboardHeight = resources.getDimensionPixelSize(R.dimen.diy_preview_keyboard_height)
        keyboard.setLayout(keyboardWidth, keyboardHeight)
        val parser = context.resources.getXml(R.xml.diy_qwerty)
        val res = context.resources
        var y = 0
        var x = 0
        // These defaults hold only until a Keyboard tag is read, since readAttributes replaces all
        // four. For example, a 1080 px screen gives 108 px square keys with no gaps.
        val defaultKeySize = keyboardWidth / 10
        keyboard.defaultHorizontalGap = 0
        keyboard.defaultKeyWidth = defaultKeySize
        keyboard.defaultVerticalGap = 0
        keyboard.defaultKeyHeight = defaultKeySize
        try {
            var eventCode: Int
            var row: KeyboardLayout.Row? = null
            var key: KeyboardLayout.Key? = null
            var rowStarted = false
            var keyStarted = false
            // The next event is stored in eventCode and compared in one step, and the loop stops
            // at END_DOCUMENT.
            while (parser.next().also { eventCode = it } != XmlPullParser.END_DOCUMENT) {
                if (eventCode == XmlPullParser.START_TAG) {
                    val currentTag = parser.name
                    if ("Row" == currentTag) {
                        rowStarted = true
                        // Row copies its defaults from the keyboard now, so the Keyboard tag's
                        // values reach only the rows parsed after it.
                        row = KeyboardLayout.Row(res, keyboard, parser)
                        // x returns to the left padding at the start of each row. y is moved only
                        // when a row ends.
                        x = keyboard.paddingStart
                        keyboard.rows.add(row)
                    } else if ("Key" == currentTag) {
                        keyStarted = true
                        // A Key tag outside any row is skipped, but keyStarted is still set so
                        // that its end tag is consumed here.
                        if (row != null) {
                            key = KeyboardLayout.Key(res, row, x, y, parser)
                            keyboard.keys.add(key)
                            row.keys.add(key)
                        }
                    } else if ("Keyboard" == currentTag) {
                        keyboard.readAttributes(res, parser)
                        y += keyboard.paddingTop
                    }
                } else if (eventCode == XmlPullParser.END_TAG) {
                    // Any end tag while keyStarted is set counts as the end of the key, and
                    // otherwise, with rowStarted set, as the end of the row. The Keyboard end tag
                    // finds both flags cleared and changes nothing.
                    if (keyStarted) {
                        // ended current key tag
                        keyStarted = false
                        if (key != null) {
                            // Key stored keyX as x plus half the gap and keyWidth as width minus
                            // the gap. So this sum gives the next key's start: with x 0, width 108
                            // and gap 10, keyX is 5, keyWidth is 98 and the next x is 108.
                            x = key.keyX + key.leftGap / 2 + key.keyWidth
                        }
                    } else if (rowStarted) {
                        // ended current row tag
                        rowStarted = false
                        // rowStarted is only set together with row, so row is non-null here.
                        // Adding half the row gap closes the row's right side.
                        x += row!!.defaultHorizontalGap / 2
                        // contentWidth keeps the furthest row end seen so far.
                        if (x > keyboard.contentWidth) {
                            keyboard.contentWidth = x
                        }
                        // Adding the row's key height moves y down by one row.
                        y += row.defaultKeyHeight
                    }
                }
            }
        } catch (e: Exception) {
            // After a parse failure, the rows and keys built so far remain, and the sizes below
            // are computed from the partial x and y.
            e.printStackTrace()
        }
        // This keeps the wider of the widest-row value and the last row's end plus end padding,
        // capped at the width given to setLayout.
        keyboard.contentWidth = Math.min(keyboard.totalWidth, Math.max(keyboard.contentWidth, x + keyboard.paddingEnd))
        // y already contains paddingTop plus every finished row's height, so only the bottom
        // padding is added here.
        val measuredHeight = y + keyboard.paddingBottom
        keyboard.measuredHeight = measuredHeight
    }

    private fun measureTextWidth(text: String, paint: Paint): Float {
        if (text.isEmpty()) return 0f
        // getTextBounds measures the inked pixels of the glyphs, not their advance width.
        paint.getTextBounds(text, 0, text.length, textBounds)
        return textBounds.width().toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (key in keyboard.keys) {
            // The list type allows null entries, and those are skipped.
            if (key == null) continue

            // 移动到按键位置
            val translateX = paddingStart + key.keyX.toFloat()
            val translateY = paddingTop + key.keyY.toFloat()
            canvas.translate(translateX, translateY)

            // 绘制背景
            bgKeyBitmap?.let { bitmap ->
                val backgroundWidth = key.keyWidth + keyPadding.left + keyPadding.right
                val backgroundHeight = key.keyHeight + keyPadding.top + keyPadding.bottom

                srcRect.set(0, 0, bitmap.width, bitmap.height)
                dstRect.set(0, 0, backgroundWidth, backgroundHeight)

                canvas.translate(-keyPadding.left.toFloat(), -keyPadding.top.toFloat())
                canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint)
                canvas.translate(keyPadding.left.toFloat(), keyPadding.top.toFloat())
            }

            val drawLabel = key.label
            if (drawLabel.isNotEmpty()) {
                // Type 1 from TextScriptUtil selects the letter ratio, and anything else the label
                // ratio. The chosen ratio times the key height becomes the text size.
                val ratio = if (TextScriptUtil.getScriptType(drawLabel) == 1) keyLetterRatio else keyLabelRatio
                val heightRatio = key.keyHeight * ratio

                // 32 为空格键
                val isSpaceKey = key.code == 32

                textPaint.textSize = heightRatio
                if (isSpaceKey) {
                    textPaint.color = Color.WHITE
                    textPaint.alpha = 128
                } else {
                    textPaint.color = Color.WHITE
                }

                if (isSpaceKey) {
                    textPaint.typeface = Typeface.DEFAULT
                } else {
                    textPaint.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }

                val x = key.keyWidth / 2.0f
                // Text is aligned at its center, so x is the key's middle. The baseline comes from
                // the height of "M", not from the label itself, so labels line up: for a key
                // height of 100 and an M height of 30, the baseline is at 65.
                textPaint.getTextBounds("M", 0, 1, textBounds)
                val y = (key.keyHeight + textBounds.height()) / 2.0f
                canvas.drawText(drawLabel, 0, drawLabel.length, x, y, textPaint)
                textPaint.xfermode = null
            }
            // 绘制hint-label
            key.hintLabel.let {
                if (it.isNotEmpty()) {
                    textPaint.textSize = keyHintLetterRatio * key.keyHeight
                    // 设置颜色
                    textPaint.color = Color.WHITE
                    textPaint.typeface = Typeface.DEFAULT_BOLD
                    // 计算基准文本 "8" 的宽度（用于水平定位）
                    val baseWidth = measureTextWidth("8", textPaint)
                    val textWidth = measureTextWidth(it, textPaint)
                    // 绘制 hint label

                    val hintLabelX = key.keyWidth - hintLetterPadding - max(baseWidth, textWidth) / 2
                    // Puts the text top at the key top, then lowers it by
                    // hintLetterVerticalPadding.
                    val hintLabelY = -textPaint.ascent() + hintLetterVerticalPadding
                    canvas.drawText(it, 0, it.length, hintLabelX, hintLabelY, textPaint)
                    textPaint.xfermode = null
                }
            }

            // 绘制图标
            var icon: Drawable? = null
            // Only these four names map to drawables, and any other name draws no icon. The
            // drawable is fetched on every draw.
            icon = when (key.iconName) {
                "sym_keyboard_shift" -> ResourceColors.getDrawable(getContext(), R.drawable.sym_keyboard_shift_locked_purple)
                "sym_keyboard_delete" -> ResourceColors.getDrawable(getContext(), R.drawable.sym_keyboard_delete_purple)
                "sym_keyboard_return" -> ResourceColors.getDrawable(getContext(), R.drawable.sym_keyboard_return_purple)
                "sym_keyboard_smiley" -> ResourceColors.getDrawable(getContext(), R.drawable.sym_keyboard_smiley_purple)
                else -> null
            }
            // The space key, code 32, draws no icon even when it has an icon name.
            if (icon != null && key.code != 32) {
                val drawableWidth = icon.intrinsicWidth
                val drawableHeight = icon.intrinsicHeight
                if (drawableWidth > 0 && drawableHeight > 0) {
                    val keyWidth = key.keyWidth
                    val keyHeight = key.keyHeight

                    // 计算原始宽高比
                    val aspectRatio = drawableWidth.toFloat() / drawableHeight.toFloat()

                    // 应用缩放比例
                    var scaledWidth = drawableWidth.toFloat() * iconScale
                    var scaledHeight = drawableHeight.toFloat() * iconScale

                    // 限制不超过按键尺寸
                    // 宽度限制
                    if (keyWidth < scaledWidth) {
                        scaledWidth = keyWidth.toFloat()
                        scaledHeight = scaledWidth / aspectRatio
                    }

                    // 高度限制
                    if (keyHeight < scaledHeight) {
                        scaledHeight = keyHeight.toFloat()
                        scaledWidth = scaledHeight * aspectRatio
                    }

                    // 最终尺寸
                    val finalWidth = Math.round(scaledWidth)
                    val finalHeight = Math.round(scaledHeight)
                    val bounds = icon.bounds
                    if (scaledWidth != bounds.right.toFloat() || scaledHeight != bounds.bottom.toFloat()) {
                        icon.setBounds(0, 0, finalWidth, finalHeight)
                    }
                    // These offsets center the icon within the key, and the translation is undone
                    // right after drawing.
                    val drawableX = MathUtil.round((keyWidth - finalWidth) / 2.0f)
                    val drawableY = MathUtil.round((keyHeight - finalHeight) / 2.0f)
                    canvas.translate(drawableX.toFloat(), drawableY.toFloat())
                    icon.setBounds(0, 0, finalWidth, finalHeight)
                    icon.draw(canvas)
                    canvas.translate(-drawableX.toFloat(), -drawableY.toFloat())
                }
            }
            // Undoes this key's translation. Every inner translate above is paired with its
            // inverse, so the next key starts from the view origin.
            canvas.translate(-translateX, -translateY)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // The height spec is ignored, and the parsed layout height is always reported. The width
        // is taken from the spec size as given.
        heightSize = keyboard.measuredHeight
        setMeasuredDimension(widthSize, heightSize)
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        keyboardBounds.set(0, 0, w, h)
    }
}
