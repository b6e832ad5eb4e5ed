package com.applovin.impl

import app.sound.SoundDetailViewModel
import app.sound2.SoundManager
import app.ui.util.unzipFile
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound

/**
 * The download of a catalog sound's zip for its detail page: once it is in, the zip is unpacked
 * into the sound's folder, where SoundPlayer reads its key sounds, and the sound can be played.
 */
class DownloadCallback(private val sound: Sound, private val viewModel: SoundDetailViewModel) {

    fun onProgress(progress: Int) {}

    fun onDownloaded(zip: java.io.File) {
        try {
            unzipFile(zip, SoundManager.getInstance().getSoundPath(sound))
        } catch (e: java.io.IOException) {
            e.printStackTrace()
        } finally {
            zip.delete()
            sound.isDownloading = false
        }
        viewModel.mutablePlaying.value = SoundManager.getInstance().isDownloaded(sound)
        viewModel.updateState()
    }

    fun onFailed() {
        sound.isDownloading = false
    }
}
