/*
 * Inflates the shared icon-plus-seek-bar row and uses its progress directly as an alpha value from
 * 0 to 255, starting at 48 until initAlpha is called. initAlpha stores the listener, moves the bar
 * and then reports the current value. Every later progress change, from the user or from
 * setAlphaValue, goes to that listener unfiltered.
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

/**
 *按键透明度布局
 */
class DiyButtonAlphaLayout(context: Context, attrs: AttributeSet?) : LinearLayout(
        context, attrs), SeekBar.OnSeekBarChangeListener {

    private val rootView: View
    private val binding: SeekBarItemBinding
    private var alphaListener: AlphaListener? = null

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_diy_control_view, this)
        binding = SeekBarItemBinding.bind(rootView)

        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding.actionIcon.setImageResource(R.drawable.ic_theme_creator_change_opacity)
        binding.seekBar.setMax(255)
        binding.seekBar.setOnSeekBarChangeListener(this)
        // The bar's callback fires here, but alphaListener is still null, so this default of 48
        // reaches nobody.
        binding.seekBar.setProgress(48)
    }

    fun initAlpha(alpha: Int, listener: AlphaListener) {
        alphaListener = listener
        setAlphaValue(alpha)
        // This explicit report is needed because setAlphaValue skips the bar when the value is
        // unchanged, and then no callback fires. When the bar does move, the listener hears the
        // value twice.
        alphaListener?.onAlphaChanged(alphaValue)
    }

    override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {
        val alpha = alphaValue
        alphaListener?.onAlphaChanged(alpha)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    fun setAlphaValue(alpha: Int) {
        if (alphaValue != alpha) {
            binding.seekBar.progress = alpha
        }
    }

    private val alphaValue: Int
        get() = binding.seekBar.progress

    interface AlphaListener {
        fun onAlphaChanged(alpha: Int)
    }
}
