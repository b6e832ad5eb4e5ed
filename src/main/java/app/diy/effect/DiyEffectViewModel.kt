/*
 * Loads the button-effect list for the DIY screen and downloads and unpacks one effect at a time.
 * The init block calls fetchEffects, which uses getEffectList to fetch remote items, point each at
 * its folder in the style directory and put a default entry first. downloadEffectItem saves an
 * effect's zip into that directory and unzips it into a folder named after the item. It then
 * updates the item and its matching list entry and posts the item name with a success flag to
 * downloadResults.
 */
package app.diy.effect

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ad.FileChecks
import app.diy.theme.DiyResDownloader
import app.jalvovio.DatasetRemoteDataSource
import app.ui.util.unzipFile
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.model.getAllItems
import com.quaberia.diy.theme.res.model.toDiyButtonEffectList
import com.bralerix.data.model.Item
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiyEffectViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set when a download starts and cleared on each of the three exit paths of its coroutine;
     * while true, further download requests are ignored.
     */
    var downloading = false

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _empty = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean> = _empty
    /**
     * Hands out the same MutableLiveData as empty, so callers can set the flag themselves.
     */
    val emptyFlag: MutableLiveData<Boolean> get() = _empty

    private val _effects = MutableLiveData<List<Item>>()
    val effects: LiveData<List<Item>> = _effects

    private val _downloadResults = MutableLiveData<Pair<String, Boolean>>()
    val downloadResults: LiveData<Pair<String, Boolean>> = _downloadResults

    /**
     * Overwritten by each accepted download call, so it holds only the most recent item's URL.
     */
    private var downloadUrl = ""
    var pending = false

    init {
        fetchEffects()
    }

    /**
     * For an item named "fire", fire.zip is written to the style directory, unpacked into a
     * sibling "fire" folder, and then deleted. Both the item and the list entry named "fire" then
     * point at that folder.
     */
    fun downloadEffectItem(item: ButtonEffectItem) {
        if (downloading) {
            return
        }

        downloadUrl = item.downloadUrl
        val itemName = item.name
        downloading = true
        viewModelScope.launch {
            val zipFile = styleFile(this@DiyEffectViewModel, "$itemName.zip")
            val isSuccess = DiyResDownloader.downloadFile(downloadUrl, zipFile)
            if (!isSuccess) {
                _downloadResults.value = Pair(itemName, false)
                downloading = false
                return@launch
            }
            // Runs on the IO dispatcher, and any exception during delete, mkdir or unzip turns
            // into false.
            val unzipSucceed = withContext(Dispatchers.IO) {
                return@withContext try {
                    val tmpZipFile = styleFile(this@DiyEffectViewModel, "${item.name}.zip")
                    val fileDir = File(tmpZipFile.parentFile, item.name)
                    // Clears an earlier extraction so old files don't mix with the new contents.
                    if (fileDir.exists()) FileChecks.deleteFile(fileDir)
                    fileDir.mkdir()
                    unzipFile(tmpZipFile, fileDir.absolutePath)
                    if (tmpZipFile.exists()) FileChecks.deleteFile(tmpZipFile)
                    true
                } catch (e: Exception) {
                    false
                }
            }
            if (!unzipSucceed) {
                _downloadResults.value = Pair(itemName, false)
                downloading = false
                return@launch
            }

            val file = styleFile(this@DiyEffectViewModel, itemName)
            item.setFile(file)
            // Entries are matched by name, so the list copy is updated even when it is a different
            // instance from the item passed in.
            effects.value?.let {
                it.filterIsInstance<ButtonEffectItem>().forEach {
                    if (it.name == itemName) {
                        it.setFile(file)
                    }
                }
            }
            _downloadResults.value = Pair(itemName, true)
            downloading = false
        }
    }

    /**
     * An empty result sets empty and leaves effects at its previous value; loading is cleared in
     * both cases.
     */
    fun fetchEffects() {
        _loading.value = true
        viewModelScope.launch {
            val list = getEffectList(this@DiyEffectViewModel)
            if (list.isEmpty()) {
                _empty.value = true
            } else {
                _effects.value = list
            }
            _loading.value = false
        }
    }

    companion object {
        /**
         * Every effect zip and extracted folder lives under this one directory.
         */
        private fun styleDir(viewModel: DiyEffectViewModel): File {
            return FileChecks.getDirectory(
                viewModel.getApplication(),
                "custom_theme_button_effect_style"
            )
        }

        private fun styleFile(viewModel: DiyEffectViewModel, name: String): File {
            return File(styleDir(viewModel), name)
        }

        /**
         * The result always starts with the default entry, followed by the remote items in their
         * original order. Each remote item is pointed at its folder whether or not that folder
         * exists yet.
         */
        private suspend fun getEffectList(viewModel: DiyEffectViewModel): List<Item> {
            val allItems = arrayListOf<Item>()
            val apiData = DatasetRemoteDataSource.getDiyList("diy_effect")
            val resources = apiData.sections.getAllItems()
            val buttonEffectItems = resources.toDiyButtonEffectList()
            // Leading "no effect" entry shown before the remote effects
            val defaultItem = ButtonEffectItem()
            defaultItem.name = "NotEffect"
            defaultItem.animation = "animation_default"
            defaultItem.type = 0
            defaultItem.status = 0
            defaultItem.default = true
            defaultItem.lock = Lock(0)
            return withContext(Dispatchers.Default) {
                buttonEffectItems.forEach { item ->
                    val file = File(styleDir(viewModel), item.name)
                    item.setFile(file)
                }
                allItems.add(defaultItem)
                allItems.addAll(buttonEffectItems)
                return@withContext allItems
            }
        }
    }
}
