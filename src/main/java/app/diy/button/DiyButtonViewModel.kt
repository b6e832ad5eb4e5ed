/*
 * Holds the state of a screen that lists button styles and downloads them. fetchButton runs once
 * at creation: it loads remote sections off the main thread, puts one built-in default button
 * right after the first title, and marks which items already have unpacked files on disk.
 * downloadButton saves a style's zip into the same folder that getStyleDir returns, unpacks it
 * into a folder named after the item key, and builds its ButtonInfo. It then publishes a
 * LoadButtonResult. A `downloading` flag allows only one download at a time.
 */
package app.diy.button

import androidx.lifecycle.MutableLiveData
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.diy.theme.DiyResDownloader
import app.jalvovio.DatasetRemoteDataSource
import app.ui.util.unzipFile
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.quaberia.diy.theme.res.button.model.ButtonInfo
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.button.model.DiyButtonTitle
import com.quaberia.diy.theme.res.button.model.LoadButtonResult
import com.quaberia.diy.theme.res.model.toDiyButtonList
import com.bralerix.data.model.Item
import com.bralerix.plugin.manager.App
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DiyButtonViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set to true before the list loads and back to false when the coroutine has published the
     * result.
     */
    private val loadingState = MutableLiveData<Boolean>()
    val loadingData: MutableLiveData<Boolean> = loadingState
    val emptyState = MutableLiveData<Boolean>()
    val emptyData: MutableLiveData<Boolean> = emptyState
    private val buttonListState = MutableLiveData<List<Item>>()
    val buttonListData: MutableLiveData<List<Item>> = buttonListState
    private val buttonResultState = MutableLiveData<LoadButtonResult>()
    val buttonResultData: MutableLiveData<LoadButtonResult> = buttonResultState
    /**
     * Holds the URL of the item being downloaded.
     */
    private var downloadUrl: String = ""
    var fetched = false
    /**
     * Blocks a second download while one runs. Every exit path of downloadButton clears it.
     */
    var downloading = false

    init {
        fetchButton()
    }

    fun fetchButton() {
        loadingState.value = true
        viewModelScope.launch {
            val result = loadButtonList()
            if (result.isNotEmpty()) {
                // The default buttons go right after the first title. For example, [TitleA, X, Y]
                // gives index 0, so the list becomes [TitleA, Default, X, Y].
                val index = result.indexOfFirst { it is DiyButtonTitle }
                // If there is no title at all, a "Classic" title and the defaults are added at the
                // end. In this case the items' download status is not checked.
                if (index == -1) {
                    val item = DiyButtonTitle("Classic", "classic")
                    result.add(item)
                    result.addAll(createDefaultButtonList())
                } else {
                    result.addAll(index + 1, createDefaultButtonList())
                    result.forEach { item ->
                        if (item is DiyButtonItem) {
                            val dir = getStyleDir()
                            if (dir.isNotEmpty()) {
                                // Reads the unpacked style folder named by the item key. A missing
                                // or unreadable folder makes the constructor throw, which gives
                                // null here.
                                val buttonInfo: ButtonInfo? = try {
                                    File(dir, item.key).let {
                                        ButtonInfo(it)
                                    }
                                } catch (e: Exception) {
                                    null
                                }
                                // Status 1 means usable now: the item is old style, or its folder
                                // already exists in the style directory. Status 0 means it still
                                // needs a download.
                                item.status = if (item.isOldStyle() || File(
                                        getStyleDir(),
                                        item.key
                                    ).exists()
                                ) 1 else 0
                                // Old-style items keep the built-in info they were created with.
                                if (!item.isOldStyle()) {
                                    item.buttonInfo = buttonInfo
                                }
                            }
                        }
                    }
                }
            } else {
                // When the remote list is empty, only the Classic title and the defaults are
                // shown.
                val item = DiyButtonTitle("Classic", "classic")
                result.add(item)
                result.addAll(createDefaultButtonList())
            }

            if (result.isEmpty()) {
                emptyState.value = true
            } else {
                buttonListState.value = result
            }
            loadingState.value = false
        }
    }

    private suspend fun loadButtonList(): MutableList<Item> {
        val itemList = ArrayList<Item>()
        // The remote fetch runs in the caller's coroutine context. Only the mapping below moves to
        // Dispatchers.Default.
        val data = DatasetRemoteDataSource.getDiyResource("diy_button")
        return withContext(Dispatchers.Default) {
            // If sections is null or empty, the list comes back empty. Otherwise each section adds
            // its title, followed by its converted items.
            data.sections?.also { sections ->
                if (sections.isNullOrEmpty()) {
                    return@withContext itemList
                }
                sections.forEach { section ->
                    itemList.add(DiyButtonTitle(section.title ?: "", section.key ?: ""))
                    section.items?.also { items ->
                        if (items.isNotEmpty()) {
                            itemList.addAll(items.toDiyButtonList())
                        }
                    }
                }
            }
            itemList
        }
    }

    fun downloadButton(item: DiyButtonItem) {
        if (downloading) {
            return
        }
        downloadUrl = item.downloadUrl
        downloading = true
        viewModelScope.launch {
            val buttonKey = item.key
            val dir = getStyleDir()
            // The zip goes next to the unpacked folders, as "<key>.zip" in the style directory.
            val zipFile = File(dir, "$buttonKey.zip")
            val result = DiyResDownloader.downloadFile(downloadUrl, zipFile)
            if (!result) {
                buttonResultState.value = LoadButtonResult(buttonKey, false, null)
                downloading = false
                return@launch
            }
            val unzip = withContext(Dispatchers.IO) {
                try {
                    val dir = getStyleDir()
                    val zipFile = File(dir, "${item.key}.zip")
                    val unzipFile = File(zipFile.parentFile, item.key)
                    // Any older copy of this style's folder is removed, so the unzip starts from
                    // an empty directory.
                    if (unzipFile.exists()) {
                        unzipFile.deleteRecursively()
                    }
                    unzipFile.mkdir()
                    val dest = unzipFile.absolutePath
                    unzipFile(zipFile, dest)
                    // The archive is deleted after a successful unzip, so only the unpacked folder
                    // remains.
                    if (zipFile.exists()) {
                        zipFile.deleteRecursively()
                    }
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
            if (!unzip) {
                buttonResultState.value = LoadButtonResult(buttonKey, false, null)
                downloading = false
                return@launch
            }
            // Builds the new ButtonInfo from the freshly unpacked files, off the main thread.
            val newButtonInfo = withContext(Dispatchers.Default) {
                CreateButtonInfo(this@DiyButtonViewModel, item).create()
            }
            // Items in the list already shown are updated in place, and buttonListData is not set
            // again. Observers learn about the change through buttonResultData.
            buttonListState.value?.forEach { data ->
                if (data !is DiyButtonItem) {
                    return@forEach
                }
                if (data.key == item.key) {
                    data.buttonInfo = newButtonInfo
                }
            }
            buttonResultState.value = LoadButtonResult(buttonKey, true, newButtonInfo)
            downloading = false
        }
    }

    /**
     * Returns the absolute path of "custom_theme_button_style" under the app's files directory.
     * The folder is created first if it is missing.
     */
    fun getStyleDir(): String {
        val file = File(
            getApplication<App>().filesDir,
            "custom_theme_button_style"
        )
        val dir = if (!file.exists()) {
            file.mkdirs()
            file
        } else {
            file
        }
        return dir.absolutePath
    }

    /**
     * Builds the built-in choice: a single item with key "0" that is selected by default and uses
     * the flat ButtonInfo.
     */
    fun createDefaultButtonList(): List<Item> {
        val itemList = ArrayList<Item>(2)
        val lock = Lock(0)
        val item = DiyButtonItem("0", "", "", lock)
        item.title = "button_default1"
        item.hasSelect = true
        item.buttonInfo = ButtonInfo.getFlat()
        itemList.add(item)
        return itemList
    }
}
