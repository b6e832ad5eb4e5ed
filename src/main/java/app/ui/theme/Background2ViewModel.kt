/*
 * Loads background categories from a remote dataset and handles taps on background items,
 * publishing each outcome through LiveData for the UI. fetchCategoryList sets loading around one
 * coroutine and publishes either the categories or a failure flag. onBgItemClick downloads a DIY
 * background or saves the current theme's drawable, publishes the result, clears isProcessing, and
 * then records the selection through onSelectItem. This class only ever sets isProcessing to
 * false.
 */
package app.ui.theme

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.jalvovio.DatasetRemoteDataSource
import com.quaberia.diy.theme.res.bg.model.BackgroundCategory
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.BackgroundSelectItem
import com.quaberia.diy.theme.res.bg.model.BgCurrentSaveResult
import com.quaberia.diy.theme.res.bg.model.BgDownloadResult
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import com.bralerix.data.model.Item
import event.Event
import kotlinx.coroutines.launch
import repository.BackgroundRepository

class Background2ViewModel(application: Application) : AndroidViewModel(application) {

  var isProcessing = false
  var currentThemeItem: BackgroundCurrentThemeItem? = null
  var selectedPosition = 0

  private val _loading = MutableLiveData<Boolean>()
  val loading: LiveData<Boolean> = _loading

  private val _loadFailed = MutableLiveData<Boolean>()
  val loadFailed: LiveData<Boolean> = _loadFailed

  private val _categories = MutableLiveData<List<BackgroundCategory>>()
  val categories: LiveData<List<BackgroundCategory>> = _categories

  private val _downloadResult = MutableLiveData<BgDownloadResult>()
  val downloadResult: LiveData<BgDownloadResult> = _downloadResult

  private val _currentSaveResult = MutableLiveData<BgCurrentSaveResult>()
  val currentSaveResult: LiveData<BgCurrentSaveResult> = _currentSaveResult

  private val _selectItem = MutableLiveData<BackgroundSelectItem>()
  val selectItem: LiveData<BackgroundSelectItem> = _selectItem

  private val _selectEvent = MutableLiveData<Event<DiyBgSelectItem>>()
  val selectEvent: LiveData<Event<DiyBgSelectItem>> = _selectEvent

  val backgroundRepository = BackgroundRepository()

  /**
   * Every DiyBackgroundItem click downloads this URL rather than anything taken from the clicked
   * item, so it must be set before onBgItemClick is called.
   */
  var backgroundUrl = ""

  /**
   * Builds one category per remote section from its key, its title and its first item's thumbnail,
   * using empty text where any of these is missing. For example, 3 sections give 3 categories with
   * the first selected. If there are no sections, the empty result makes fetchCategoryList report
   * a load failure.
   */
  private suspend fun getCategoryList(): List<BackgroundCategory> {
    val data = DatasetRemoteDataSource.getDiyResource("diy_background_new")
    val sections = data.sections
    if (sections.isNullOrEmpty()) {
      return ArrayList()
    }
    val list = sections.map { section ->
      BackgroundCategory(
        section.key ?: "",
        section.title ?: "",
        section.items?.firstOrNull()?.thumbUrl ?: ""
      )
    }
    // The first category starts out selected.
    list.firstOrNull()?.isSelected = true
    return list
  }

  fun fetchCategoryList() {
    // This is set before the coroutine starts, so the UI sees loading at once; both branches below
    // clear it.
    _loading.value = true
    viewModelScope.launch {
      val list = getCategoryList()
      if (list.isEmpty()) {
        // The categories value is left untouched here, so observers keep whatever list they
        // already had.
        _loadFailed.value = true
      } else {
        _categories.value = list
      }
      _loading.value = false
    }
  }

  fun onBgItemClick(item: Item, isApply: Boolean, position: Int) {
    when (item) {
      is DiyBackgroundItem -> viewModelScope.launch {
        val uri = backgroundRepository.downloadBackground(getApplication<Application>(), backgroundUrl)
        item.hasSelect = true
        val result = BgDownloadResult(uri, backgroundUrl, isApply)
        result.lock = item.lock
        _downloadResult.value = result
        isProcessing = false
        onSelectItem(item, position)
      }
      is BackgroundCurrentThemeItem -> viewModelScope.launch {
        val uri = backgroundRepository.saveThemeBackground(item.key, item.drawable)
        item.uri = uri
        _currentSaveResult.value = BgCurrentSaveResult(item, isApply)
        isProcessing = false
        if (uri != null) {
          onSelectItem(item, position)
        }
      }
    }
  }

  /**
   * A fresh BackgroundSelectItem is built on every call, so observers receive a new value each
   * time.
   */
  fun onSelectItem(item: Item, pagePos: Int) {
    val selectItem = BackgroundSelectItem()
    selectItem.item = item
    selectItem.pagePos = pagePos
    _selectItem.value = selectItem
  }
}
