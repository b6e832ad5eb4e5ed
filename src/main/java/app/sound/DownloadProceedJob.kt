/*
 * Runs SoundDetailViewModel's download flow: records the sound as bought, then moves downloadState
 * to downloading and then apply, calling updateState after each change.
 */
package app.sound

import app.tasks.PageStatusUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DownloadProceedJob(private val viewModel: SoundDetailViewModel) {

    /**
     * 模拟下载流程：立即写入已购记录，然后在三次进度更新后切换为可应用状态。
     */
    suspend fun run() {
        // The key is the sound's name, or pkgName when the name is blank.
        val key = viewModel.sound?.let { sound ->
            if (sound.name.isNullOrBlank()) {
                sound.pkgName
            } else {
                sound.name
            }
        }

        if (key != null) {
            withContext(Dispatchers.Default) {
                BoughtSoundsWriter(viewModel, key).write()
            }
        }

        viewModel.downloadState = viewModel.STATE_DOWNLOADING
        viewModel.updateState()

        var p = 0
        repeat(3) {
            delay(600)
            // Each step picks from p to p+33, e.g. 0→20→41→70, so progress stays at most 99 before
            // 100 is posted.
            val range = IntRange(p, p + 33)
            p = range.random()
            viewModel.progressData.value = p
        }

        PageStatusUtils.postValue(100, viewModel.progressData)

        viewModel.downloadState = viewModel.STATE_APPLY
        viewModel.updateState()
    }
}
