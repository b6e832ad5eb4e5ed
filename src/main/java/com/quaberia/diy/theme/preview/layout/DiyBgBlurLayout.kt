/*
 * Inflates the shared icon-plus-seek-bar row and maps its 0–100 progress to a blur value from 1 to
 * 26, which is reported to blurListener. During a drag, onStartTrackingTouch records the starting
 * blur, onProgressChanged reports only jumps of more than 2 from the last reported value, and
 * onStopTrackingTouch always reports the final value. setBlur moves the bar from outside, and that
 * move can itself trigger a report through onProgressChanged.
 */
package com.quaberia.diy.theme.preview.layout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import app.ui.binding.SeekBarItemBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import kotlin.math.abs

/**
 * 背景模糊布局
 */
class DiyBgBlurLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), SeekBar.OnSeekBarChangeListener {

    private val rootView: View
    private val binding: SeekBarItemBinding
    var blurListener: BlurListener? = null
    private var lastBlur: Float = 0.toFloat()

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_diy_control_view, this)
        binding = SeekBarItemBinding.bind(rootView)

        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding.actionIcon.setImageResource(R.drawable.ic_diy_preview_vague)
        binding.seekBar.setMax(100)
        binding.seekBar.setOnSeekBarChangeListener(this)
    }

    fun dispatchBlur(done: Boolean) {
        val blur = blur
        lastBlur = blur
        if (blurListener != null) {
            blurListener!!.onBlurChanged(blur)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?,
                          progress: Int,
                          b: Boolean) {
        val current = blur
        // A change of more than 2 blur units is a change of more than 8 progress steps. For
        // example, with lastBlur 5.0, progress 36 gives 10.0, so a report is sent.
        if (abs(lastBlur - current) > 2f) {
            dispatchBlur(false)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        lastBlur = blur
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        dispatchBlur(true)
    }

    fun setBlur(value: Float) {
        if (blur != value) {
            // This inverts the getter, so a value of 6 gives progress 20. The bar clamps results
            // outside 0 to 100.
            binding.seekBar.progress = ((value - 1) * 4).toInt()
        }
    }

    private val blur: Float
        get() = binding.seekBar.progress / 4f + 1

    interface BlurListener {
        fun onBlurChanged(blur: Float)
    }
}
