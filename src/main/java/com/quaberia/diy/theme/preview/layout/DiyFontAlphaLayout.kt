/*
 * Provides the same alpha control as the button-alpha row, but starts fully opaque at 255, pins
 * its icon and seek bar to the bottom of the row, and gives the bar its own horizontal padding. It
 * reuses the AlphaListener interface from DiyButtonAlphaLayout. initAlpha sets the listener, moves
 * the bar and reports the resulting value, and after that every progress change is reported
 * directly.
 */
package com.quaberia.diy.theme.preview.layout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import app.ui.binding.SeekBarItemBinding
import com.ikeyboard.theme.pink.rgb.heart.R

/**
 *字体透明度布局
 */
class DiyFontAlphaLayout : LinearLayout, SeekBar.OnSeekBarChangeListener {
    private val rootView: View
    private val binding: SeekBarItemBinding
    private var alphaListener: DiyButtonAlphaLayout.AlphaListener? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_diy_control_view, this)
        binding = SeekBarItemBinding.bind(rootView)

        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        binding.actionIcon.setImageResource(R.drawable.ic_diy_font_opacity)
        val paramIcon = binding.actionIcon.layoutParams
        // Bottom gravity is applied only when the inflated parent supplies LinearLayout params;
        // otherwise the params are set back unchanged.
        if (paramIcon is LayoutParams) {
            paramIcon.gravity = Gravity.BOTTOM
        }
        binding.actionIcon.setLayoutParams(paramIcon)
        binding.seekBar.setMax(255)
        binding.seekBar.setOnSeekBarChangeListener(this)
        binding.seekBar.setProgress(255)
        // The left padding comes from the horizontal padding dimension and the right padding from
        // the end dimension, while top and bottom padding are cleared to zero.
        binding.seekBar.setPadding(resources.getDimensionPixelSize(R.dimen.theme_creator_seek_bar_padding_horizontal), 0, resources.getDimensionPixelSize(R.dimen.theme_creator_seek_bar_padding_end), 0)
        val param = binding.seekBar.layoutParams
        if (param is LayoutParams) {
            param.gravity = Gravity.BOTTOM
        }
        binding.seekBar.setLayoutParams(param)
    }

    private fun setAlphaValue(alpha: Int) {
        if (alphaValue != alpha) {
            binding.seekBar.progress = alpha
        }
    }

    private val alphaValue: Int
        get() = binding.seekBar.progress

    fun initAlpha(alpha: Int, listener: DiyButtonAlphaLayout.AlphaListener) {
        alphaListener = listener
        setAlphaValue(alpha)
        // The value is reported explicitly because an unchanged value skips setProgress and so
        // fires no callback.
        alphaListener?.onAlphaChanged(alphaValue)
    }

    override fun onProgressChanged(seekBar: SeekBar?, i: Int, b: Boolean) {
        val alpha = alphaValue
        alphaListener?.onAlphaChanged(alpha)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
