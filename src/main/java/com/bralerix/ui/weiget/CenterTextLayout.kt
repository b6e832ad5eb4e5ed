/*
 * A LinearLayout that builds one image view and one text view in code, configured entirely from
 * CenterTextLayout styled attributes read once in init. The drawable position attribute decides
 * both which side of the image gets the spacing margin and the order in which the two children are
 * added. The visibility and content properties update those children directly, so they rely on
 * init having created the views first.
 */
package com.bralerix.ui.weiget

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.util2.DisplayUtils
import com.bralerix.plugin.R

class CenterTextLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {
        val DEFAULT_IMAGE_SIZE = DisplayUtils.dpToPx(20).toInt()
        /**
         * Converts 14 using the system scaledDensity, computed once when the class loads. For
         * example, a scaledDensity of 2.0 gives 28 px.
         */
        val DEFAULT_TEXT_SIZE = (14 * Resources.getSystem().displayMetrics.scaledDensity).toInt()
    }

    /**
     * Both views are created in init. The visibility setters below dereference them, but the
     * property initializers assign their backing fields without running those setters.
     */
    lateinit var imageView: AppCompatImageView
    lateinit var textView: AppCompatTextView

    var drawableVisible: Boolean = false
        set(value) {
            field = value
            imageView.visibility = if (field) View.VISIBLE else View.GONE
        }
    var textViewVisible: Boolean = false
        set(value) {
            field = value
            textView.visibility = if (field) View.VISIBLE else View.GONE
        }
    /**
     * Only assigning this property changes the text. init sets textView.text straight from the
     * attribute, so content stays "" until something assigns it.
     */
    var content: CharSequence = ""
        set(value) {
            field = value
            textView.text = content
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CenterTextLayout)
        // Any value other than VERTICAL, including a missing attribute, gives HORIZONTAL.
        orientation = if (a.getInt(R.styleable.CenterTextLayout_textLayoutOrientation, LinearLayout.HORIZONTAL) == LinearLayout.VERTICAL) {
            VERTICAL
        } else {
            HORIZONTAL
        }
        gravity = Gravity.CENTER
        // Positions 1 and 0/other put the image first, while 2 and 3 put the text first. The
        // padding goes on the image edge facing the text.
        val drawablePosition = a.getInt(R.styleable.CenterTextLayout_codeDrawablePosition, 0)

        //Image
        imageView = AppCompatImageView(context)
        val imageWidth = a.getDimensionPixelSize(R.styleable.CenterTextLayout_codeDrawableWidth, DEFAULT_IMAGE_SIZE)
        val imageHeight = a.getDimensionPixelSize(R.styleable.CenterTextLayout_codeDrawableHeight, DEFAULT_IMAGE_SIZE)
        val drawable = a.getDrawable(R.styleable.CenterTextLayout_codeDrawable)
        val padding = a.getDimensionPixelSize(R.styleable.CenterTextLayout_codeDrawablePadding, 0)
        val imageTint = a.getColor(R.styleable.CenterTextLayout_codeDrawableTint, 0)
        // -1 means unset. Only a positive value overrides, and it replaces the position-1 padding
        // set just below.
        val bottomMargin = a.getDimensionPixelSize(R.styleable.CenterTextLayout_codeDrawableBottomMargin, -1)
        val params = LayoutParams(imageWidth, imageHeight)
        when (drawablePosition) {
            1 -> params.bottomMargin = padding
            2 -> params.marginStart = padding
            3 -> params.topMargin = padding
            else -> params.marginEnd = padding
        }
        if (bottomMargin > 0) {
            params.bottomMargin = bottomMargin
        }
        // A tint of 0 counts as no tint. The software layer is set before the filter is applied.
        if (imageTint != 0) {
            imageView.setLayerType(LAYER_TYPE_SOFTWARE, null)
            imageView.colorFilter = PorterDuffColorFilter(imageTint, PorterDuff.Mode.SRC_IN)
        }
        params.gravity = Gravity.CENTER
        imageView.layoutParams = params
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Set as background, the drawable is stretched to the imageWidth by imageHeight box.
        imageView.background = drawable

        //TextView
        textView = AppCompatTextView(context)
        val text = a.getText(R.styleable.CenterTextLayout_codeText)
        val textOrientation = a.getInt(R.styleable.CenterTextLayout_codeTextOrientation, 0)
        // Zero or a negative height falls back to WRAP_CONTENT.
        val textHeight = a.getDimensionPixelSize(R.styleable.CenterTextLayout_codeTextHeight, 0).let { if (it <= 0) ViewGroup.LayoutParams.WRAP_CONTENT else it }
        val textColor = a.getColor(R.styleable.CenterTextLayout_codeTextTextColor, Color.WHITE)
        // The default is already in pixels, and setTextSize uses COMPLEX_UNIT_PX below, so the
        // size is scaled only once.
        val textSize = a.getDimensionPixelSize(R.styleable.CenterTextLayout_codeTextTextSize, DEFAULT_TEXT_SIZE).toFloat()
        val textBottomMargin = a.getDimensionPixelSize(R.styleable.CenterTextLayout_codeTextTextBottomMargin, -1)
        val textGravity = a.getInt(R.styleable.CenterTextLayout_codeTextTextGravity, 0)
        val maxLine = a.getInt(R.styleable.CenterTextLayout_codeTextMaxLines, -1)
        val textStyle = a.getInt(R.styleable.CenterTextLayout_codeTextTextStyle, Typeface.NORMAL)
        val textFontFamily = a.getInt(R.styleable.CenterTextLayout_codeTextFontFamily, 0)
        // A vertical text orientation makes the text span the full width. Otherwise it wraps to
        // its content.
        val textParams = if (textOrientation == LinearLayout.VERTICAL) {
            LayoutParams(LayoutParams.MATCH_PARENT, textHeight)
        } else {
            LayoutParams(LayoutParams.WRAP_CONTENT, textHeight)
        }
        textParams.gravity = Gravity.CENTER
        if (textBottomMargin > 0) {
            textParams.bottomMargin = textBottomMargin
        }
        textView.layoutParams = textParams
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        // A value of 1 selects the medium sans-serif family. Any other value uses plain
        // sans-serif, and either way textStyle is applied.
        if (textFontFamily == 1) {
            textView.typeface = Typeface.create("sans-serif-medium", textStyle)
        } else {
            textView.setTypeface(Typeface.SANS_SERIF, textStyle)
        }
        textView.setTextColor(textColor)
        textView.text = text
        textView.gravity = when (textGravity) {
            1 -> Gravity.START
            2 -> Gravity.END
            3 -> Gravity.CENTER_HORIZONTAL
            else -> Gravity.CENTER
        }
        // The default of -1 leaves the line count unlimited. A positive value caps the lines and
        // ends overflow with an ellipsis.
        if (maxLine > 0) {
            textView.maxLines = maxLine
            textView.ellipsize = TextUtils.TruncateAt.END
        }
        // Example: with position 2 in horizontal orientation, the text comes first, then the image
        // with a start margin equal to padding.
        when (drawablePosition) {
            1 -> {
                addView(imageView)
                addView(textView)
            }
            2 -> {
                addView(textView)
                addView(imageView)
            }
            3 -> {
                addView(textView)
                addView(imageView)
            }
            else -> {
                addView(imageView)
                addView(textView)
            }
        }
        // Applied after both views are added, through the setters, so each child's visibility is
        // actually set. Both default to visible.
        drawableVisible = a.getBoolean(R.styleable.CenterTextLayout_codeDrawableVisible, true)
        textViewVisible = a.getBoolean(R.styleable.CenterTextLayout_codeTextVisible, true)

        // Every attribute read must happen before this recycle.
        a.recycle()
    }
}
