/*
 * Holds the state of the recommend screen. It keeps the keys taken from layout data, the started
 * flags and the offset set by the page-data loader, and the LiveData lists, each exposed
 * read-only. It also appends the trailing "more" item to non-empty lists and marks which stickers
 * are already added. It launches the detail activities and reports tracking events for clicks on
 * "more".
 */
package recommend

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.data.model.Item
import com.bralerix.data.model.MoreViewItem
import com.bralerix.model.Sticker2
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.themes.download.recommend.zallerio.RecommendZalleRioActivity
import com.bralerix.ui.themes.download.recommend.sticker.RecommendStickerActivity
import com.bralerix.ui.themes.download.recommend.theme.RecommendThemeActivity
import appcontext.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import clipboard.StickerManager
import app.track.TrackReporter

class RecommendViewModel : ViewModel() {
    var stickerKey: String? = null
    var zalleRioKey: String? = null

    /**
     * Set when the type 8 text-art fetch is launched, so later layouts do not launch it again.
     */
    var hasStickerLoadStarted = false
    var themeOffset = 0
    var hasThemeLoadStarted = false
    val layoutTitleLiveData = MutableLiveData<Pair<Int, String>>()
    val themeItemsLiveData = MutableLiveData<List<Item>>()
    val themeItems: LiveData<List<Item>> = themeItemsLiveData

    val stickerItemsLiveData = MutableLiveData<List<Item>>()
    val stickerItems: LiveData<List<Item>> = stickerItemsLiveData

    val zalleRioItemsLiveData = MutableLiveData<List<Item>>()
    val zalleRioItems: LiveData<List<Item>> = zalleRioItemsLiveData

    val recommendItemsLiveData = MutableLiveData<List<Item>>()
    val recommendItems: LiveData<List<Item>> = recommendItemsLiveData

    var keywordLiveData = MutableLiveData<String>()
    val keywordData: LiveData<String> = keywordLiveData

    var themeKey = ""
    var pageKey = ""
    var pageName = ""

    /**
     * Works on a copy. Three items become four with a MoreViewItem last, while an empty list stays
     * empty, so a lone "more" row never appears.
     */
    fun withMoreItem(items: List<Item>): List<Item> {
        return items.toMutableList().apply {
            if (this.isNotEmpty()) {
                add(MoreViewItem())
            }
        }
    }

    /**
     * The stored stickers are read on the IO dispatcher. When none are stored, the default groups
     * are saved, but the list used for marking is still the one read before that save, so every
     * item then gets isAdded false.
     */
    suspend fun updateAddedStatus(items: List<StickerResViewItem>) {
        val addedStickers = withContext(Dispatchers.IO) {
            val addedStickers = StickerManager.getInstance()
                .queryAll(AppContextHolder.getInstance().context)
            if (addedStickers.isEmpty()) {
                val defaultGroup: MutableList<Sticker2.StickerGroup?> = StickerManager.getDefaultGroups()
                StickerManager.getInstance().save(
                    AppContextHolder.getInstance().context,
                    defaultGroup
                )
            }
            addedStickers
        }
        for (item in items) {
            // An item counts as added when any stored sticker has the same key as item.res.
            item.isAdded = addedStickers.indexOfFirst {
                it?.key == item.res.key
            } >= 0
        }
    }

    /**
     * Nothing happens when the key is null or empty, and unlike the sticker and theme pages, no
     * click is tracked here.
     */
    fun openZalleRioPage(context: Context) {
        val key = zalleRioKey.orEmpty()

        if (key.isNotEmpty()) {
            RecommendZalleRioActivity.launchRecommendZalleRio(
                context,
                requestKey = key
            )
        }
    }

    fun openStickerPage(context: Context) {
        val key = stickerKey.orEmpty()
        RecommendStickerActivity.launchRecommendSticker(
            context,
            requestKey = key,
            source = "keyboard_page_recommend_sticker"
        )
        trackMoreClick("sticker")
    }

    fun openThemePage(context: Context) {
        RecommendThemeActivity.launchRecommendTheme(
            context,
            requestKey = themeKey
        )
        trackMoreClick("theme")
    }

    /**
     * pageName is read when the call is made, so it must be set before any click is reported.
     */
    fun trackMoreClick(type: String) {
        val trackSpec = TrackSpec().apply {
            this.type = type
            this.pageName = this@RecommendViewModel.pageName
        }
        TrackReporter.report("recommend", "more_click", trackSpec)
    }
}
