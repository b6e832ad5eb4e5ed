package colors

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.diy.theme.DiyResDownloader
import app.font.FontItem
import app.jalvovio.DatasetRemoteDataSource
import app.ad.FileChecks

import com.zalrara.kikaguide.moduleBussiness.Lock
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.quaberia.diy.theme.res.font.model.LoadFontResult
import com.quaberia.diy.theme.res.model.getAllItems
import com.bralerix.data.model.Item
import com.bralerix.data.model.font.FontInfo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File

/**
 * Holds the font picker's state for the UI: loading, empty, the font list and per-download
 * results. Each public property refers to the same LiveData object as its backing field, so a
 * value set on either one reaches the same observers. Creating the model starts the first fetch.
 */
class DiyFontViewModel(application: Application) : AndroidViewModel(application) {
    private val loadingState = MutableLiveData<Boolean>()

    val loading: MutableLiveData<Boolean> = loadingState
    val emptyState = MutableLiveData<Boolean>()
    val empty: MutableLiveData<Boolean> = emptyState

    private val fontItems = MutableLiveData<List<Item>>()

    val fonts: MutableLiveData<List<Item>> = fontItems

    private val loadResult = MutableLiveData<LoadFontResult>()

    val loadResults: MutableLiveData<LoadFontResult> = loadResult

    /**
     * 当前下载链接
     */
    private var downloadUrl = ""

    /**
     * 是否正在下载
     */
    var downloading = false

    /**
     * 是否请求过
     */
    var fetched = false

    init {
        fetchFonts()
    }

    /**
     * Builds the list on viewModelScope. A built-in "Default" entry, already selected and given
     * status 2, always goes first, followed by the network entries. Loading is raised before the
     * coroutine starts and lowered after the list is set.
     */
    fun fetchFonts() {
        loadingState.value = true
        viewModelScope.launch {
            val allItems: MutableList<Item> = arrayListOf()
            val fontInfo = FontInfo("Default", null, null, null, false, 1)
            fontInfo.status = 2
            val defaultFontItem = DiyFontInfoItem(fontInfo, Lock(0))
            defaultFontItem.isSelect = true
            allItems.add(defaultFontItem)
            // Suspends until the remote list is fetched and mapped; the default entry stays in the
            // list whatever this returns.
            val netItems = getNetFontList()
            if (netItems.isNotEmpty()) {
                allItems.addAll(netItems)
            }
            if (allItems.isEmpty()) {
                emptyState.value = true
            } else {
                fontItems.value = allItems
            }
            loadingState.value = false
        }
    }

    /**
     * Fetches the "diy_font" dataset and maps each usable item into a DiyFontInfoItem. The request
     * runs in the caller's context, while the mapping and file checks run on the IO dispatcher.
     */
    private suspend fun getNetFontList(): List<DiyFontInfoItem> {
        val response = DatasetRemoteDataSource.getDiyList("diy_font", 0)
        return withContext(Dispatchers.IO) {
            // No sections means no network fonts, not an error.
            val theFonts = response.sections ?: return@withContext emptyList()
            val resultItems: MutableList<DiyFontInfoItem> = ArrayList()
            val items = theFonts.getAllItems()
            val size = items.size
            for (index in 0 until size) {
                val item = items[index]
                // Items without content are kept; only an existing content with no URL is skipped
                if (item.key.isNullOrEmpty() || item.diyContent?.isUrlNullOrEmpty() == true) {
                    continue
                }
                // An item with no content gets an empty download URL but is still listed.
                val fontItem = FontItem()
                fontItem.fontKey = item.key
                fontItem.fontName = item.title
                fontItem.downloadUrl = item.diyContent?.resourceURL.orEmpty()
                fontItem.previewUrl = item.thumbUrl
                // A failure while locating the cached file is only printed; the item is still
                // added, just without a local path.
                try {
                    val localFile = getFontFile(fontItem)
                    if (localFile.exists()) {
                        val path = localFile.absolutePath
                        fontItem.enLocalPath = path
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val info = FontInfo(fontItem.fontName, fontItem.enLocalPath, "hiFont", "", false, 3)
                info.font = fontItem
                // Status 2 marks a font whose cached file was found, and 0 marks one that still
                // needs downloading.
                info.status =
                    if (!fontItem.enLocalPath.isNullOrEmpty()) 2 else 0
                val diyFontInfoItem = DiyFontInfoItem(
                    info,
                    item.lock ?: Lock(0)
                )
                resultItems.add(diyFontInfoItem)
            }
            resultItems
        }
    }

    /**
     * Downloads a font's file into the local cache and reports the outcome through loadResults.
     */
    fun downloadFont(item: DiyFontInfoItem) {
        // Only one download runs at a time; a call made while one is in progress is dropped
        // without any result being posted.
        if (downloading) {
            return
        }
        val fontItem = item.info.font ?: return
        downloadUrl = fontItem.downloadUrl
        downloading = true
        viewModelScope.launch {
            val localFile: File = getFontFile(fontItem)
            val path = localFile.absolutePath
            // Writes to the same key-based path that getNetFontList checks, so a finished download
            // is found on the next fetch.
            val resultOK = DiyResDownloader.downloadFile(downloadUrl, localFile)
            // On failure the flag is cleared so another download can start.
            if (!resultOK) {
                loadResult.value = LoadFontResult(fontItem, false)
                downloading = false
                return@launch
            }
            fontItem.enLocalPath = path
            // The items are updated in place and fonts is not set again, so observers learn of the
            // change only through the result posted below.
            val oldList = fontItems.value
            if (oldList != null) {
                val newList = arrayListOf<DiyFontInfoItem>()
                for (item in oldList) {
                    if (item is DiyFontInfoItem) {
                        newList.add(item)
                    }
                }
                for (info in newList) {
                    if (info.info.font == fontItem) {
                        fontItem.enLocalPath = fontItem.enLocalPath
                        info.info.updateFontForInfo(fontItem)
                    }
                }
                // Every entry's status is recomputed from disk. The default entry, which has no
                // font, stays at 2, and any font whose file already exists also shows 2.
                for (info in newList) {
                    val fileItem = info.info.font
                    if (fileItem == null || getFontFile(fileItem).exists()) {
                        info.info.status = 2
                    } else {
                        info.info.status = 0
                    }
                }
            }
            val allResults = LoadFontResult(fontItem, true)
            loadResult.value = allResults
            downloading = false
        }
    }

    /**
     * Maps a font to its cache file, named by its key: key "abc" gives abc.ttf inside the
     * custom_theme_font directory.
     */
    fun getFontFile(font: FontItem): File {
        val fontPath = "${font.fontKey}.ttf"
        val parent = FileChecks.getDirectory(getApplication<Application>(), "custom_theme_font")
        return File(parent, fontPath)
    }
}
