/*
 * Loads a combined list of sound items and installs a chosen sound on demand, exposing loading,
 * empty, list and download-result state as LiveData. Construction triggers fetchSounds, which
 * fetches remote items, builds the list off the main thread and then publishes it.
 * downloadSoundItem downloads a sound's zip, extracts it into the sound's folder, deletes the zip,
 * saves the sound through SoundManager and posts a name and success pair. The isDownloading flag
 * lets only one download run at a time. Both coroutines run in viewModelScope, so their LiveData
 * values are set on the main thread.
 */
package app.diy.sound

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ad.FileChecks
import app.diy.theme.DiyResDownloader
import app.jalvovio.DatasetRemoteDataSource
import app.sound2.SoundManager
import app.ui.util.unzipFile
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import com.quaberia.diy.theme.res.model.getAllItems
import com.quaberia.diy.theme.res.model.toDiySoundList
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import com.bralerix.data.model.Item
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiySoundViewModel(application: Application) : AndroidViewModel(application) {

    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = loadingData

    val emptyData = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean> = emptyData

    private val soundListData = MutableLiveData<List<Item>>()
    val soundList: LiveData<List<Item>> = soundListData

    private val downloadResultData = MutableLiveData<Pair<String, Boolean>>()
    val downloadResult: LiveData<Pair<String, Boolean>> = downloadResultData

    /**
     * Set from the item's download_url each time a download is accepted, and read when the file is
     * fetched.
     */
    private var currentUrl: String = ""
    /**
     * Set before the coroutine starts and cleared on every exit path of that coroutine, whether it
     * fails or succeeds.
     */
    var isDownloading = false
    var isReserved = false

    /**
     * Loading starts at construction, so observers first see loading as true and then either the
     * list or the empty flag.
     */
    init {
        fetchSounds()
    }

    /**
     * The list is ordered as inner sounds, then installed theme sounds, then remote items. The
     * remote fetch runs in the caller's context, and only the list building moves to
     * Dispatchers.Default.
     */
    private suspend fun getSoundList(): List<Item> {
        val data = DatasetRemoteDataSource.getDiyResource("diy_sound")
        return withContext(Dispatchers.Default) {
            buildList {
                val localList =
                    SoundManager.getInstance().getInnerSounds()
                if (localList.isNotEmpty()) {
                    addAll(localList.map {
                        it.apply {
                            title = name
                            // An inner sound of type 1 is titled "sound_off" and gets Lock(0).
                            // Every other inner sound gets Lock(1). For example, inner types [1,
                            // 0] give locks 0 and 1.
                            if (type == 1) {
                                title = "sound_off"
                            }
                        }
                    }.map { Lock(if (it.type == 1) 0 else 1) to it }
                        .map { (lock, sound) -> DiySoundItem(sound, lock) })
                }
                // Installed theme sounds keep their name as the title and are always given
                // Lock(0).
                val installList = SoundManager.getInstance().getThemeSounds()
                if (installList.isNotEmpty()) {
                    addAll(installList.map {
                        it.apply {
                            title = name
                        }
                    }.map { Lock(0) to it }
                        .map { (lock, sound) -> DiySoundItem(sound, lock) })
                }
                data.sections.getAllItems().toDiySoundList().let {
                    if (it.isNotEmpty()) {
                        addAll(it)
                    }
                }
                (getOrNull(0) as? DiySoundItem)?.sound?.isSelect = true
            }
        }
    }

    fun fetchSounds() {
        loadingData.value = true
        viewModelScope.launch {
            getSoundList().apply {
                // An empty result sets empty to true and leaves any earlier soundList value in
                // place.
                if (isEmpty()) {
                    emptyData.value = true
                } else {
                    soundListData.value = this
                }
            }
            loadingData.value = false
        }
    }

    fun downloadSoundItem(item: Sound) {
        // A call made while another download is running returns at once and is not queued.
        if (isDownloading) return
        currentUrl = item.download_url
        isDownloading = true
        viewModelScope.launch {
            val itemName = item.name
            val downloadSuccess =
                DiyResDownloader.downloadFile(
                    currentUrl,
                    File(
                        SoundManager.getInstance().getZipPath(item)
                    )
                )
            if (!downloadSuccess) {
                downloadResultData.value = Pair(itemName, false)
                isDownloading = false
                return@launch
            }
            val unzipSuccess = withContext(Dispatchers.IO) {
                try {
                    val file = File(SoundManager.getInstance().getZipPath(item))
                    val outputDir = File(SoundManager.getInstance().getSoundPath(item))
                    // Deleting an existing folder first keeps leftover files from an earlier
                    // install out of the new one. Any exception during extraction makes the result
                    // false.
                    if (outputDir.exists()) {
                        FileChecks.deleteFile(outputDir)
                    }
                    outputDir.mkdir()
                    unzipFile(file, outputDir.absolutePath)
                    if (file.exists()) {
                        FileChecks.deleteFile(file)
                    }
                    true
                } catch (e: Exception) {
                    false
                }
            }
            if (!unzipSuccess) {
                downloadResultData.value = Pair(itemName, false)
                isDownloading = false
                return@launch
            }
            // The sound is saved only after its files have been extracted.
            withContext(Dispatchers.Default) {
                SoundManager.getInstance().saveSound(item)
                FileChecks.isValid(SoundManager.getInstance().getZipPath(item))
            }
            downloadResultData.value = Pair(itemName, true)
            isDownloading = false
        }
    }
}
