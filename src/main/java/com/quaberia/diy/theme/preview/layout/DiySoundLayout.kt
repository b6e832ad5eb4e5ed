/*
 * Binds a 0–100 seek bar to the keyboard sound volume held by the SettingsService, which is looked
 * up through ServiceManager2. The constructor reads the stored volume, treated as a fraction, and
 * shows it as a percentage. Only drags by the user write a new fraction back, so setting the
 * progress in code leaves the setting untouched.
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
import app.service.ServiceManager2
import app.service.ServiceType
import com.android.billingclient.api.l0_2
import com.ikeyboard.theme.pink.rgb.heart.R
import settings.SettingsService

/**
 *DIY内音量调节布局
 */
class DiySoundLayout : LinearLayout, SeekBar.OnSeekBarChangeListener {

    private val rootView: View
    private val binding: SeekBarItemBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        rootView = LayoutInflater.from(context).inflate(R.layout.item_diy_control_view, this)
        binding = SeekBarItemBinding.bind(rootView)
        
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.actionIcon.setImageResource(R.drawable.ic_theme_creator_change_sound)
        binding.seekBar.setMax(100)
        binding.seekBar.setOnSeekBarChangeListener(this)

        val settingService = ServiceManager2.getService(ServiceType.SERVICE_SETTING) as SettingsService?
        val volume = if (settingService != null) settingService.getSoundVolume() else -1f
        // -1 is the fallback used when no service exists. Depending on l0_2.d against that
        // fallback, the bar starts from 0.5, which is progress 50, or from the stored volume,
        // where for example 0.3 gives 30.
        val scaledVolume = if (l0_2.d(volume, -1f)) 0.5f else volume
        binding.seekBar.setProgress((scaledVolume * 100).toInt())
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            // Dividing by getMax keeps the fraction tied to the bar's current maximum, so progress
            // 75 of 100 stores 0.75.
            val volume = progress * 1.0f / binding.seekBar.getMax()
            val settingService = ServiceManager2.getService(ServiceType.SERVICE_SETTING) as SettingsService?
            if (settingService != null) {
                settingService.setSoundVolume(volume)
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
