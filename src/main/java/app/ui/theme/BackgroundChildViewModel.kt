/*
 * Backs one page of a background picker. It fetches DIY backgrounds for groupId from
 * DatasetRemoteDataSource in pages of 100, shapes the first page with a title header and a
 * current-theme entry, and publishes the results through LiveData. loadInit runs the first load by
 * calling getBackgroundList and then buildInitialItems, while LoadMoreAction reuses
 * getBackgroundList for later pages and writes _hasMore and _moreItems directly. The shared offset
 * carries the paging cursor between these calls. Selections leave through selectEvent as a
 * consumable pair of an item and a flag.
 */
package app.ui.theme

import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import app.torrazo.track.TorraZoTracker
import app.jalvovio.DatasetRemoteDataSource
import app.keyboard.theme.KeyboardThemeResources
import app.theme2.ThemeManager
import app.util2.ConsumableEvent
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.BackgroundSelectItem
import com.quaberia.diy.theme.res.bg.model.BackgroundTitle
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.quaberia.diy.theme.res.model.DiyItemContent
import com.quaberia.diy.theme.res.model.toDiyBackgroundList
import com.bralerix.data.model.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackgroundChildViewModel : ViewModel() {
    /**
     * Page index of this list. Only page 0 gets the current-theme entry and a default selection,
     * and the index is compared with selectedItem.pagePos to decide where a saved selection is
     * restored.
     */
    var position = 0
    /**
     * Cursor sent to getDiyList: loadInit resets it to 0, each response replaces it, and -1 means
     * the last request returned no sections.
     */
    var offset = 0
    var loadingMore = false

    var currentThemeItem: BackgroundCurrentThemeItem? = null
    var selectedItem: BackgroundSelectItem? = null

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    private val _empty = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean> get() = _empty

    /**
     * Public so that LoadMoreAction can set it to false when a page comes back empty; it starts as
     * true.
     */
    val _hasMore = MutableLiveData(true)
    val hasMore: LiveData<Boolean> get() = _hasMore

    private val _items = MutableLiveData<List<Item>>()
    val items: LiveData<List<Item>> get() = _items

    val _moreItems = MutableLiveData<List<Item>>()
    val moreItems: LiveData<List<Item>> get() = _moreItems

    private val _selectEvent = MutableLiveData<ConsumableEvent<Pair<Item, Boolean>>>()
    val selectEvent: LiveData<ConsumableEvent<Pair<Item, Boolean>>> get() = _selectEvent

    var groupId: String = ""
    var groupTitle: String = ""

    suspend fun getBackgroundList(): MutableList<Item> {
        val itemList = mutableListOf<Item>()
        val data = DatasetRemoteDataSource.getDiyList(
            groupId, offset, limit = 100
        )
        // A response without sections ends paging, and the -1 lets loadInit clear hasMore on page
        // 0.
        if (data.sections.isNullOrEmpty()) {
            offset = -1
            return itemList
        }
        offset = data.offset
        // Only the first section is used; its title, or an empty string, is passed to the
        // conversion for every item.
        data.sections.firstOrNull()?.let {
            val items = it.items
            if (!items.isNullOrEmpty()) {
                // The saved selection is passed to the conversion only on the page where it was
                // made, for example pagePos 2 with position 2.
                val isSelected = selectedItem != null && position == selectedItem?.pagePos
                val diyItemList = if (isSelected) {
                    it.items.toDiyBackgroundList(it.title ?: "", selectedItem)
                } else it.items.toDiyBackgroundList(it.title ?: "")
                itemList.addAll(diyItemList)
            }
        }
        return itemList
    }

    /**
     * 给DIY列表加header
     */
    fun addTitleHeader(list: MutableList<Item>) {
        list.add(0, BackgroundTitle(this.groupTitle, this.groupId))
    }

    suspend fun buildInitialItems(list: MutableList<Item>) {
        val isFirstPage = position == 0
        if (!isFirstPage) {
            if (list.isNotEmpty()) addTitleHeader(list)
            return
        }
        val item = selectedItem?.item
        if (item is BackgroundCurrentThemeItem) {
            currentThemeItem = item
        } else {
            createCurrentThemeItem()
        }
        // An empty first page still gets a header, and with a current-theme item it becomes
        // header, current theme, bundled asset background. A non-empty page becomes header,
        // current theme if any, then the fetched items, because the header is inserted at 0 after
        // the theme item.
        if (list.isEmpty()) {
            addTitleHeader(list)
            currentThemeItem?.let {
                list.add(it)
                list.add(
                    DiyBackgroundItem(
                        uuid = "",
                        pos = 0,
                        contentDrawable = "file:///android_asset/images/theme/custom_background_1.webp",
                        title = "",
                        content = DiyItemContent("file:///android_asset/images/theme/custom_background_1.webp", 0),
                        groupId = 0,
                        lock = Lock(0)
                    )
                )
            }
        } else {
            currentThemeItem?.let { list.add(0, it) }
            addTitleHeader(list)
        }
        // With nothing selected yet, the first background entry after the header is marked and
        // announced through selectEvent, so a fresh page 0 opens with a selection.
        if (selectedItem == null) {
            val selected = list.firstOrNull { it is DiyBackgroundItem || it is BackgroundCurrentThemeItem }
            if (selected is DiyBackgroundItem) {
                selected.hasSelect = true
                selectItem(selected, false)
                TorraZoTracker.rememberSelection(0, selected.groupTitle, selected.title)
                return
            }
            if (selected is BackgroundCurrentThemeItem) {
                selected.hasSelect = true
                selectItem(selected, false)
                TorraZoTracker.rememberSelection(0, selected.groupTitle, selected.title)
                return
            }
        }
    }

    suspend fun createCurrentThemeItem(): BackgroundCurrentThemeItem? {
        val colorResolver =
            ThemeManager.colorResolver.theme
        if (colorResolver !is KeyboardThemeResources) {
            return null
        }
        // Only refreshes an item already held. With none held, or when the theme resources are not
        // KeyboardThemeResources, it returns null and leaves currentThemeItem as it was.
        val item = currentThemeItem ?: return null
        item.groupTitle = "\uD83D\uDD25 Hot"
        // The bitmap loads on the IO dispatcher, and any exception becomes null, so a failed load
        // only drops the entry.
        val bitmap = withContext(Dispatchers.IO) {
            try {
                colorResolver.loadBitmap("keyboard_background", false)
                    ?.let { BitmapDrawable(AppContextHolder.get().context.resources, it) }
            } catch (e: Exception) {
                null
            }
        }
        item.drawable = bitmap
        // Without a drawable the entry is discarded, so buildInitialItems adds no current-theme
        // item.
        if (item.drawable == null) {
            currentThemeItem = null
        }
        return currentThemeItem
    }

    fun loadInit() {
        // Skips the load when no group is set or a load is already running, so first loads never
        // overlap.
        if (groupId.isEmpty() || _loading.value == true) return
        _loading.value = true
        offset = 0

        viewModelScope.launch {
            val list = getBackgroundList()
            buildInitialItems(list)

            // On page 0 the list is never empty here, because buildInitialItems always adds a
            // header, so empty can only be reported for later pages.
            if (list.isNullOrEmpty()) {
                _empty.value = true
            } else {
                _items.value = list
                // hasMore is cleared here only for page 0; for later pages LoadMoreAction clears
                // it when a page comes back empty.
                if (offset == -1 && position == 0) {
                    _hasMore.value = false
                }
            }

            _loading.value = false
        }
    }

    fun selectItem(item: Item, isCurrentTheme: Boolean) {
        _selectEvent.value = ConsumableEvent(Pair(item, isCurrentTheme))
    }
}
