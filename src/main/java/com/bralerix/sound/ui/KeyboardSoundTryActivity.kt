package com.bralerix.sound.ui

import android.widget.SeekBar
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.sound.KeyboardSoundTryViewModel
import app.sound.SoundVolumeSetter
import app.sticker.events.ApplyBaEvent
import app.sticker.events.ApplyEnterEvent
import app.sticker.events.ApplyExitEvent
import app.ui.binding.TryoutBinding2
import audio.EventBusHolder
import base.BindingActivity
import kotlinx.coroutines.launch
import sound.theme.ParseThemeActionBar

/**
 * The page opened after a key sound is chosen: the keyboard comes up over the theme's background to
 * try the sound, and the bar sets the sound volume.
 */
class KeyboardSoundTryActivity : BindingActivity<TryoutBinding2>() {

    private val viewModel: KeyboardSoundTryViewModel by viewModels()

    override fun createBinding(): TryoutBinding2 = TryoutBinding2.inflate(layoutInflater, null, false)

    override fun setupViews() {
        binding.toolBar.refreshToolbar()
        binding.toolBar.navigationListener = { leave() }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) return
                SoundVolumeSetter(progress / 100f).execute()
                EventBusHolder.getInstance().refresh()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.editText.requestFocus()
        onBackPressedDispatcher.addCallback(this) { leave() }
        lifecycleScope.launch { ParseThemeActionBar(this@KeyboardSoundTryActivity).parsePackThemeActionBar() }
    }

    override fun observeViewModel() {
        viewModel.volume.observe(this) { binding.seekBar.progress = (it * 100).toInt() }
    }

    override fun initData() {
        ApplyBaEvent.attachBanner(binding.adContainer, this)
        ApplyEnterEvent.hasCachedAd(this)
        ApplyExitEvent.show(this)
    }

    private fun leave() {
        ApplyExitEvent.hasCachedAd(this)
        finish()
    }
}
