/*
 * Turns a seek bar into a colour picker. The progress, from 0 to 10000, is read as a position from
 * 0 to 1 along the gradient defined by ColorPalette.colors and ColorPalette.positions, and the
 * opaque colour at that point is sent to the ColorListener. initColor paints that gradient as the
 * bar's track, maps the given colour back to a progress with setColorValue, and reports the
 * resulting colour. After that, every progress change reports again.
 */
package com.quaberia.diy.theme.preview.layout

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import app.ui.binding.SeekBarItemBinding
import colors.ColorPalette
import com.ikeyboard.theme.pink.rgb.heart.R
import androidx.annotation.ColorInt as ColorRes

/**
 * 字体颜色布局
 */
class DiyFontColorLayout(context: Context, attrs: AttributeSet?) : LinearLayout(
        context, attrs), SeekBar.OnSeekBarChangeListener {

    private val rootView: View
    private val binding: SeekBarItemBinding
    private var colorListener: ColorListener? = null
    private val colorPalette = ColorPalette()
    private var borderWidth: Int = 0
    private var cornerRadius: Int = 0

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_diy_control_view, this)
        binding = SeekBarItemBinding.bind(rootView)
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.actionIcon.setImageResource(R.drawable.ic_diy_preview_color)
        binding.seekBar.setMax(10000)
        binding.seekBar.setOnSeekBarChangeListener(this)
        borderWidth = context.getResources()
                .getDimensionPixelSize(R.dimen.theme_creator_seek_bar_border_width)
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.theme_creator_seek_bar_radius)
    }

    /**
     * Finds the first stop j whose position is at or past the bar position and blends stops j-1
     * and j linearly per channel, adding 0.5 before truncation so the result rounds. For example,
     * a point halfway between red 0 and red 255 gives 127.5 + 0.5, which is red 128. The indices 0
     * to 9 assume ten palette stops.
     */
    @ColorRes
    private fun getColorValue(): Int {
        val positions = ColorPalette.positions
        var position = binding.seekBar.progress.toFloat() / 10000
        if (position >= 1.0f) {
            return ColorPalette.colors[9]
        }
        var j = 0
        while (j < 10) {
            if (position <= positions[j]) {
                if (j == 0) {
                    return ColorPalette.colors[0]
                }
                val lowColor = ColorPalette.colors[j - 1]
                val highColor = ColorPalette.colors[j]
                val minP = positions[j - 1]
                val p = (position - minP) / (positions[j] - minP)
                val fromRed = Color.red(lowColor)
                val fromBlue = Color.blue(lowColor)
                val fromGreen = Color.green(lowColor)
                val toRed = Color.red(highColor)
                val toBlue = Color.blue(highColor)
                val toGreen = Color.green(highColor)
                val red = (toRed - fromRed) * p + 0.5 + fromRed
                val green = (toGreen - fromGreen) * p + 0.5 + fromGreen
                val blue = (toBlue - fromBlue) * p + 0.5 + fromBlue
                return Color.argb(255, red.toInt(), green.toInt(), blue.toInt())
            }
            j++
        }
        // This is reached only when the position is below 1 but past positions[9]. As an ARGB int,
        // -1 is opaque white.
        return -1
    }

    fun initColor(@ColorRes color: Int, listener: ColorListener) {
        colorListener = listener
        val drawable = GradientDrawable()
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT)
        drawable.setShape(GradientDrawable.RECTANGLE)
        drawable.setCornerRadius(cornerRadius.toFloat())
        // Stop positions can be passed to setColors only from Android Q onward. Older versions
        // spread the colours evenly, so the painted track can differ from the colour that
        // getColorValue returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.setColors(ColorPalette.colors, ColorPalette.positions)
        } else {
            drawable.setColors(ColorPalette.colors)
        }
        drawable.setStroke(borderWidth, 0x33999999)
        binding.seekBar.setProgressDrawable(drawable)
        // setColorValue always assigns progress, but an unchanged progress fires no callback, so
        // the colour is reported here explicitly.
        setColorValue(color)
        val newColor = getColorValue()
        colorListener?.onColorChanged(newColor)
    }

    override fun onProgressChanged(seekBar: SeekBar?,
                          progress: Int,
                          fromUser: Boolean) {
        val newColor = getColorValue()
        colorListener?.onColorChanged(newColor)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        getColorValue()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Looks for the first pair of adjacent stops whose red, green and blue each lie between the
     * lower and higher stop. It then measures the colour's fraction along the first channel that
     * changes, trying red, then blue, then green, and places that fraction between the two stop
     * positions. Subtracting 0.5 undoes the rounding from getColorValue. A colour that fits no
     * pair leaves percent at 0, which puts the bar at the start.
     */
    fun setColorValue(@ColorRes color: Int) {
        val red = Color.red(color)
        val blue = Color.blue(color)
        val green = Color.green(color)
        var lowColor = -1
        var highColor = -1
        var lowIndex = 0
        for (index in 0 until 9) {
            val colorFrom = ColorPalette.colors[index]
            val fromRed = Color.red(colorFrom)
            val fromBlue = Color.blue(colorFrom)
            val fromGreen = Color.green(colorFrom)
            val colorTo = ColorPalette.colors[index + 1]
            val toRed = Color.red(colorTo)
            val toBlue = Color.blue(colorTo)
            val toGreen = Color.green(colorTo)
            if (fromRed <= red && red <= toRed && fromBlue <= blue && blue <= toBlue && fromGreen <= green && green <= toGreen) {
                lowColor = colorFrom
                highColor = colorTo
                lowIndex = index
                break
            }
        }
        var percent = 0f
        if (!(lowColor == -1 && highColor == -1)) {
            var diff = 0f
            var total = 0f
            val fromRed = Color.red(lowColor)
            val fromBlue = Color.blue(lowColor)
            val fromGreen = Color.green(lowColor)
            val toRed = Color.red(highColor)
            val toBlue = Color.blue(highColor)
            val toGreen = Color.green(highColor)
            if (fromRed != toRed) { diff = red - fromRed - 0.5f; total = (toRed - fromRed).toFloat() } else if (fromBlue != toBlue) { diff = blue - fromBlue - 0.5f; total = (toBlue - fromBlue).toFloat() } else { diff = green - fromGreen - 0.5f; total = (toGreen - fromGreen).toFloat() }
            val positions = ColorPalette.positions
            // For example, with red running from 0 to 255 between positions 0.1 and 0.2, red 128
            // gives diff 127.5 and a fraction of 0.5. That yields percent 0.15 and progress 1500.
            percent = positions[lowIndex] + diff / total * (positions[lowIndex + 1] - positions[lowIndex])
        }
        val progress = (percent * 10000).toInt()
        binding.seekBar.progress = progress
    }

    interface ColorListener {
        fun onColorChanged(@ColorRes color: Int)
    }
}
