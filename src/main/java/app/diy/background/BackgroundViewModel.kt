package app.diy.background

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.diy.bgai.BgAiSaveResult
import app.diy.bgai.DiyBgAiGroupItem
import app.jalvovio.DatasetRemoteDataSource
import com.bralerix.data.model.Item
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.BackgroundTitle
import com.quaberia.diy.theme.res.bg.model.BgCurrentSaveResult
import com.quaberia.diy.theme.res.bg.model.BgDownloadResult
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.quaberia.diy.theme.res.model.DiyResourceSection
import com.quaberia.diy.theme.res.model.toDiyBackgroundList
import kotlinx.coroutines.launch

/**
 * The background tab of the DIY creator: the photo and camera actions, the current theme's
 * background, the AI row and the server's background sections, one page at a time.
 */
class BackgroundViewModel(application: Application) : AndroidViewModel(application) {

    val saver = DiySaveBackgroundTask()

    /** The theme being edited, whose background is offered first (null when there is none). */
    var currentThemeItem: BackgroundCurrentThemeItem? = null

    /** A download, save or AI apply is in flight; clicks wait for it. */
    var isBusy = false

    /** The picker was opened for the AI style screen rather than for a plain photo. */
    var aiPending = false

    var isLoadingMore = false

    private var lastSectionKey = ""
    private var nextOffset = 0

    val isLoadingData = MutableLiveData<Boolean>()
    val isLoadingLive: LiveData<Boolean> get() = isLoadingData
    val loadingLive = MutableLiveData<Boolean>()

    /** Fires when another page starts loading, so the list footer shows it. */
    val eventLive = MutableLiveData<Boolean>()

    val itemsLive = MutableLiveData<List<Item>>()
    val downloadResult = MutableLiveData<BgDownloadResult>()
    val currentSaveResult = MutableLiveData<BgCurrentSaveResult>()
    val aiSaveResult = MutableLiveData<BgAiSaveResult>()

    fun refresh() {
        if (isLoadingData.value == true) return
        isLoadingData.value = true
        loadingLive.value = itemsLive.value.isNullOrEmpty()
        viewModelScope.launch {
            val list = ArrayList<Item>()
            list.add(BackgroundActionItem(BackgroundActionItem.TYPE_GALLERY))
            list.add(BackgroundActionItem(BackgroundActionItem.TYPE_CAMERA))
            currentThemeItem?.let { list.add(it) }
            list.add(DiyBgAiGroupItem(ArrayList<DiyBgAiItem>()))
            val sections = DatasetRemoteDataSource.getDiyResource("diy_background_new").sections
            list.addAll(sectionRows(sections))
            lastSectionKey = sections?.lastOrNull()?.key ?: ""
            nextOffset = sections?.lastOrNull()?.items?.size ?: 0
            itemsLive.value = list
            loadingLive.value = false
            isLoadingData.value = false
        }
    }

    fun loadMore() {
        if (isLoadingMore || isLoadingData.value == true || lastSectionKey.isEmpty()) return
        isLoadingMore = true
        eventLive.value = true
        viewModelScope.launch { BackgroundLoadMoreContinuation(this@BackgroundViewModel)() }
    }

    /** The next page of the last section, led by its title (dropped when it repeats). */
    suspend fun loadMoreItems(): List<Item> {
        val sections = DatasetRemoteDataSource.getDiyList(lastSectionKey, nextOffset).sections
        val rows = sectionRows(sections)
        val count = sections?.sumOf { it.items?.size ?: 0 } ?: 0
        // An empty page ends paging.
        if (count == 0) lastSectionKey = "" else nextOffset += count
        return rows
    }

    private fun sectionRows(sections: List<DiyResourceSection>?): List<Item> {
        val rows = ArrayList<Item>()
        sections?.forEach { section ->
            val title = section.title ?: ""
            rows.add(BackgroundTitle(title, section.key ?: ""))
            rows.addAll((section.items ?: emptyList()).toDiyBackgroundList(title))
        }
        return rows
    }

    /** Downloads a server background; the result selects it. */
    fun selectBackgroundItem(item: DiyBackgroundItem, hasShowPreview: Boolean) {
        isBusy = true
        val url = item.diyContent.resourceURL ?: ""
        viewModelScope.launch {
            val uri = saver.download(getApplication(), url)
            item.imageLocalUri = uri?.toString() ?: ""
            downloadResult.value = BgDownloadResult(uri, url, hasShowPreview).apply { lock = item.lock }
            isBusy = false
        }
    }

    /** Saves the current theme's background to a file; the result selects it. */
    fun selectCurrentTheme(item: BackgroundCurrentThemeItem, hasShowPreview: Boolean) {
        val drawable = item.drawable ?: return
        isBusy = true
        viewModelScope.launch {
            item.uri = SaveCurrentThemeContinuation(saver, item.key, drawable)()
            currentSaveResult.value = BgCurrentSaveResult(item, hasShowPreview)
            isBusy = false
        }
    }

    /** Applies a generated AI background: its picture at [url] is downloaded, then selected. */
    fun postAiRequest(url: String, item: DiyBgAiItem, position: Boolean) {
        viewModelScope.launch { AiBgItemClickContinuation(this@BackgroundViewModel, url, item, position)() }
    }
}
