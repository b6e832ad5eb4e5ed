/*
 * Feeds a keyboard panel for one BritenixType by running repository and database lookups in
 * coroutines and handing results to listener callbacks. fetchCategories builds the tab list, and
 * fetchItems, fetchRecentData and fetchRecommendItems turn one tab into FunItemModel lists. Each
 * of these methods registers this model as the click listener on every item it returns.
 * onItemClick then either opens a detail page or saves the item as recent and posts it on
 * EventBus. getBritenixGroups fills emoticonKeyResMap, which getEmoticonContents reads, so old
 * emoticon tabs read string-array resources only after fetchCategories has run. The recommend
 * caches and their timestamps are shared across calls, and both cancel methods cancel every
 * launched job.
 */
package com.bralerix.inputmethod.keyboard.ui.model.britenix

import android.content.Context
import android.content.Intent
import android.view.View
import app.action.ActionBase
import app.action.DefaultAction
import app.ad.PrefStore
import appcontext.AppContextHolder
import app.db.source.BritenixGetKbGroups
import app.db.source.BritenixGetProfilesInGroup
import app.db.source.BritenixGetRecentList
import app.emoticon.BritenixLists
import app.britenix.BritenixPageCategory
import app.britenix.BritenixType
import app.jalvovio.BritenixOldDataLoader
import app.jalvovio.BritenixRepository
import app.launch.IntentLauncher
import app.splash.SplashArgs
import app.track.TrackDefaults
import app.util3.putSource
import com.android.billingclient.api.h0_2
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.DaldaDexModel
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunContentModel
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunItemModel
import com.bralerix.ui.britenix.data.BritenixContent
import com.bralerix.ui.britenix.data.BritenixRecent
import com.bralerix.ui.britenix.detail.BriteNixContentActivity
import com.bralerix.ui.britenix.list.BritenixViewItem
import com.bralerix.ui.britenix.preview.BritenixPreviewActivity
import event.EventMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

/**
 * Supplies the keyboard panel for one BritenixType. Categories are ordered as follows: recent
 * first, then local kb groups, then old emoticon categories (BRITENIX only), then online
 * categories. All work runs in modelScope and is tracked in itemJobs for cancellation.
 */
class BritenixModel(val britenixType: BritenixType) : FunContentModel(),
    FunItemModel.OnItemClickListener {

    companion object {
        const val EXTRA_BRITENIX_TYPE = "extra_britenix_type"
        /**
         * Serves as both key and title of the recent tab, and is the value fetchCategories and
         * fetchItems test to pick the recent page edge and the recent list.
         */
        const val RECENT_CATEGORY_KEY = "recent"
        const val KEY_DIY_TEXT_ART_TAB = "diy_text_art_key"
        /**
         * Read in getBritenixGroups, where it caps the category count minus the local kb group
         * count.
         */
        const val MAX_ONLINE_CATEGORY_COUNT = 10

        /**
         * 打开表情详情页
         * @param context Context
         * @param profileKey String
         * @param britenixType Int
         */
        fun openBritenixDetailPage(context: Context, profileKey: String, britenixType: Int, source: String) {
            // The source goes into TrackDefaults.openType and is also carried by the intent built
            // below.
            TrackDefaults.openType = source
            // Type 1 opens BriteNixContentActivity with "res_key". Every other type goes through
            // BritenixPreviewActivity.createIntent.
            val intent = if (britenixType == 1) {
                Intent(context, BriteNixContentActivity::class.java).apply {
                    putSource(source)
                    putExtra("res_key", profileKey)
                }
            } else {
                BritenixPreviewActivity.createIntent(context, profileKey, britenixType, source)
            }
            intent.apply {
                // Type 1 selects childTab 3 and "sticker_store_britenix". Any other Int, QUOTE
                // included, selects childTab 2 and "sticker_store_textart". Both branches use
                // mainTab 2.
                val args = SplashArgs().apply {
                    if (britenixType == 1) {
                        mainTab = 2
                        childTab = 3
                        this.source = "sticker_store_britenix"
                    } else {
                        mainTab = 2
                        childTab = 2
                        this.source = "sticker_store_textart"
                    }
                }
                IntentLauncher.launchActivity(intent, args, false, false)
            }
        }
    }

    /**
     * MainScope runs its coroutines on the main dispatcher under a SupervisorJob, so listener
     * callbacks arrive on the main thread and one failed job does not cancel the others.
     */
    private val modelScope = MainScope()
    /**
     * Time of the last cached recommend category request, in epoch milliseconds. The value 0 makes
     * the first comparison exceed the duration.
     */
    private var requestCategoryTime: Long = 0
    /**
     * 1000 * 60 * 60 * 2 = 7,200,000 ms, two hours.
     */
    private val REQUEST_CATEGORY_DURATION: Long = 1000 * 60 * 60 * 2
    /**
     * Holds the last recommend category with a non-empty key. It is reused across
     * fetchRecommendItems calls while requestCategoryTime is within REQUEST_CATEGORY_DURATION.
     */
    private var cacheRecommendCategory: BritenixPageCategory? = null
    private var requestListTime: Long = 0
    /**
     * 1000 * 60 * 30 = 1,800,000 ms, thirty minutes.
     */
    private val REQUEST_LISt_DURATION: Long = 1000 * 60 * 30
    /**
     * The cached recommend list is not tied to a category key. Within thirty minutes it is reused
     * even if the category fetched now has a different key.
     */
    private var cacheRecommendList: List<BritenixViewItem>? = null
    /**
     * Every job launched by a fetch method or onItemClick is appended here, and only clearDataJobs
     * empties the list.
     */
    private val itemJobs = ArrayList<Job>()
    /**
     * Applied to every tab except the recent one. fetchCategories chooses between this value and
     * recentPageEdge by key.
     */
    private val itemPageEdge: Int =
        h0_2.b(AppContextHolder.get().context, 9f)
    private val recentPageEdge: Int =
        h0_2.b(AppContextHolder.get().context, 1.5f)
    /**
     * BRITENIX and TEXT_ART use 2 columns and QUOTE uses 1. The recent tab always uses 1 column,
     * whatever the type.
     */
    private val itemColumnCount =
        when (britenixType) {
            BritenixType.BRITENIX -> 2
            BritenixType.TEXT_ART -> 2
            else -> 1
        }

    /**
     * Only TEXT_ART uses a staggered grid. The recent tab is built with GRID for every type.
     */
    private val layoutManager =
        if (britenixType == BritenixType.TEXT_ART) DaldaDexModel.ItemLayoutManager.STAGGERED_GRID else DaldaDexModel.ItemLayoutManager.GRID

    /**
     * emoticon的资源缓存
     */
    private val emoticonKeyResMap: HashMap<String, Int> = HashMap()

    /**
     * Cancelled jobs stop at their next suspension point, so a pending listener may never be
     * called and a pending click may never be saved or posted.
     */
    private fun clearDataJobs() {
        itemJobs.forEach {
            it.cancel()
        }
        itemJobs.clear()
    }

    /**
     * 获取分类对应的emoticon数据
     * @param category DaldaDexModel
     * @return List<FunItemModel>
     */
    private fun getEmoticonContents(category: DaldaDexModel): List<FunItemModel> {
        // Every item from this category shares the same data type, chosen by britenixType.
        val itemDataType = getItemDataType()
        val emoticonContents = ArrayList<FunItemModel>()
        val sKey = category.key
        // Keys registered by BritenixOldDataLoader read from string-array resources. Other keys
        // fall back to BritenixLists, and an unknown key or empty array yields an empty list.
        if (emoticonKeyResMap.containsKey(sKey)) {
            val sRes = AppContextHolder.get().context
                .resources.getStringArray(emoticonKeyResMap[sKey] ?: 0)
            // Each string in the array becomes one item carrying sKey. For example, a three-string
            // array yields three FunItemModels with the same key.
            sRes.forEach { s ->
                emoticonContents.add(
                    FunItemModel(
                        category,
                        EmotionDataItem(sKey, s), itemDataType
                    )
                )
            }
        } else {
            // BritenixLists.get can return null, which leaves emoticonContents empty.
            val arr = BritenixLists.get(category.key)?.arr
            if (!arr.isNullOrEmpty()) {
                arr.forEach { s ->
                    emoticonContents.add(
                        FunItemModel(
                            category,
                            EmotionDataItem(sKey, s), itemDataType
                        )
                    )
                }
            }
        }
        return emoticonContents
    }

    /**
     * An exhaustive when over BritenixType: a new type must add a branch here and in the other when
     * blocks below.
     */
    private fun getItemDataType() = when (britenixType) {
        BritenixType.BRITENIX -> 13
        BritenixType.TEXT_ART -> 14
        BritenixType.QUOTE -> 15
    }

    /**
     * 获取[BritenixType]对应的本地和线上分类
     * @return List<DaldaDexModel>
     */
    private suspend fun getBritenixGroups(): List<DaldaDexModel> {
        // Built in a fixed order: local kb groups, then old emoticon categories, then online
        // categories. fetchCategories puts the recent tab in front later.
        val categoryModelList = ArrayList<DaldaDexModel>()
        // apply returns the group list itself, so kbGroups stays available for the online limit
        // and the key match below.
        val kbGroups = withContext(Dispatchers.IO) {
            BritenixGetKbGroups(britenixType.code)
        }.apply {
            if (isNotEmpty()) {
                val list = map {
                    DaldaDexModel(
                        DaldaDexModel.PresentType.TEXT, 0, it.kbGroupKey,
                        it.kbGroupTitle, itemColumnCount, layoutManager
                    ).apply {
                        // fetchCategories sets the page edge again for every tab, so this value is
                        // overwritten with the same itemPageEdge.
                        setItemListPageEdge(itemPageEdge)
                    }
                }
                categoryModelList.addAll(list)
            }
        }
        if (britenixType == BritenixType.BRITENIX) {
            val oldData = withContext(Dispatchers.IO) {
                // The loaded pair supplies the categories as first and a category key to
                // string-array resource id map as second.
                BritenixOldDataLoader(itemColumnCount).load()
            }
            // The map is replaced rather than merged, so keys from an earlier load do not linger.
            emoticonKeyResMap.clear()
            emoticonKeyResMap.putAll(oldData.second)
            categoryModelList.addAll(oldData.first)
        }
        val pageCategoryName = when (britenixType) {
            BritenixType.BRITENIX -> "britenix"
            BritenixType.TEXT_ART -> "textart"
            BritenixType.QUOTE -> "quote"
        }
        val pageCategory = BritenixRepository.getOnlineBritenixCategory(britenixType, pageCategoryName)
        val catKey = pageCategory.key
        // Without an online key, no online tabs are added and the list holds local groups plus,
        // for BRITENIX, the old categories.
        if (catKey.isNullOrEmpty()) {
            return categoryModelList
        }
        // Keeps one entry per kbGroupTitle, the first in list order, with a null title grouped as
        // "". Items of another britenixType are dropped first.
        val viewItems = BritenixRepository.getDefaultBritenixList(catKey, britenixType.code, 0)
            .filter {
                it.britenixType == britenixType.code
            }.groupBy {
                it.kbGroupTitle ?: ""
            }.mapNotNull { entry ->
                entry.value.firstOrNull()
            }

        // 线上分类数量按加入后的总数限制
        viewItems.forEach {
            // The limit subtracts only kbGroups.size, so for BRITENIX the old emoticon categories
            // added above count toward MAX_ONLINE_CATEGORY_COUNT along with online ones. An online
            // entry whose kbGroupKey matches a local group is skipped.
            if (categoryModelList.size - kbGroups.size < MAX_ONLINE_CATEGORY_COUNT &&
                kbGroups.none { group -> group.kbGroupKey == it.kbGroupKey }
            ) {
                // Example: with 3 kb groups and 4 old categories, the size starts at 7. Online
                // entries are added until the size reaches 13, where 13 - 3 = 10, so only 6 online
                // tabs fit. Online tabs use it.key as their key, while the duplicate check
                // compares kbGroupKey.
                categoryModelList.add(
                    DaldaDexModel(
                        DaldaDexModel.PresentType.TEXT_BRITENIX_ONLINE, 0, it.key, it.kbGroupTitle,
                        itemColumnCount, layoutManager
                    )
                )
            }
        }
        return categoryModelList
    }

    private suspend fun getRecentContents(category: DaldaDexModel): List<FunItemModel> {
        // The database read runs on the IO dispatcher, and the mapping runs back on the main
        // dispatcher.
        val recentList = withContext(Dispatchers.IO) {
            BritenixGetRecentList(britenixType.code)
        }
        val recentItemDataType = getRecentItemDataType()
        // Items keep the order of the returned recent list, each wrapped as a RecentDataItem.
        return recentList.map { FunItemModel(category, RecentDataItem(it), recentItemDataType) }
    }

    private fun getRecentItemDataType() = when (britenixType) {
        BritenixType.BRITENIX -> 16
        BritenixType.TEXT_ART -> 17
        BritenixType.QUOTE -> 18
    }

    private fun getRecentPresentType() = when (britenixType) {
        BritenixType.TEXT_ART -> DaldaDexModel.PresentType.TEXTART_RECENT
        BritenixType.BRITENIX -> DaldaDexModel.PresentType.BRITENIX_RECENT
        BritenixType.QUOTE -> DaldaDexModel.PresentType.QUOTE_RECENT
    }

    /**
     * Used only by fetchRecommendItems. These names differ from the ones getBritenixGroups passes
     * for the category tabs.
     */
    private fun getRecommendPageName() = when (britenixType) {
        BritenixType.TEXT_ART -> "keyboard_top_textart"
        BritenixType.BRITENIX -> "keyboard_top_britenix"
        BritenixType.QUOTE -> "keyboard_top_quote"
    }

    /**
     * 之前emoticon保存的经常使用列表为String的key，转化为KaomojiRecent
     */
    private suspend fun initRecentEmotionData() = withContext(Dispatchers.IO) {
        // A missing stored list is treated like an empty one, and the migration returns early.
        val oldRecentKeys = PrefStore.getList(
            String::class.java,
            "emoticon_recent_keys"
        ) ?: ArrayList()
        if (oldRecentKeys.isEmpty()) {
            return@withContext
        }
        // Each old string becomes a recent of type 1. Its key is the content plus the current
        // time, for example "abc" at 1000 gives "abc_1000".
        oldRecentKeys.forEach { content ->
            val currentTimeMillis = System.currentTimeMillis()
            val key = buildEmotionRecentKey(content, currentTimeMillis)
            val recent = BritenixRecent(
                key, 1,
                content, currentTimeMillis
            )
            val item = RecentDataItem(recent)
            saveRecentBritenix(item)
        }

        // Clearing the stored list makes the migration run once. If saveRecentBritenix throws
        // before this point, the list stays and the migration runs again on the next
        // fetchRecentData.
        PrefStore.putList(
            ArrayList<String>(),
            String::class.java,
            "emoticon_recent_keys"
        )
    }

    /**
     * Each save stamps the current time. Item kinds without a branch, such as
     * BritenixRecommendItem, map to null and nothing is saved.
     */
    private suspend fun saveRecentBritenix(dataItem: FunItemModel.DataItem) {
        val millis = System.currentTimeMillis()
        when (dataItem) {
            is BritenixDataItem -> {
                // A null content key is stored as "", and the type comes from this model's
                // britenixType.
                BritenixRecent(
                    dataItem.content.key ?: "", britenixType.code,
                    dataItem.content.content, millis
                )
            }
            is RecentDataItem -> {
                // Keeps the stored key and type and refreshes only the timestamp.
                BritenixRecent(
                    dataItem.recent.key, dataItem.recent.type,
                    dataItem.recent.content, millis
                )
            }
            is EmotionDataItem -> {
                // A new key is built from the current time, so each click on the same emoticon
                // saves a separate recent.
                val key = buildEmotionRecentKey(dataItem.key, millis)
                BritenixRecent(
                    key, 1,
                    dataItem.content, millis
                )
            }
            else -> null
        }?.let {
            BritenixRepository.saveRecent(it)
        }

    }

    override fun fetchCategories(listener: OnFetchCategoriesFinishListener?) {
        // The listener is called once, after the recent tab and every group source have finished.
        val lastJob = modelScope.launch {
            val list = ArrayList<DaldaDexModel>()
            list.add(
                DaldaDexModel(
                    getRecentPresentType(), 0, RECENT_CATEGORY_KEY, RECENT_CATEGORY_KEY,
                    1, DaldaDexModel.ItemLayoutManager.GRID
                )
            )
            list.addAll(getBritenixGroups())
            list.forEach { category ->
                val pageEdge =
                    if (category.key == RECENT_CATEGORY_KEY) recentPageEdge else itemPageEdge
                category.setItemListPageEdge(pageEdge)
            }
            listener?.onFetchCategoryFinish(list)
        }
        itemJobs.add(lastJob)
    }

    override fun fetchItems(category: DaldaDexModel?, listener: OnItemFetchedListener?) {
        // A null category or key returns before any job is launched, and the listener is never
        // called.
        val category = category ?: return
        val catKey = category.key ?: return
        val itemDataType = getItemDataType()
        val lastJob = modelScope.launch {
            // Branches are tested in order, so the recent key wins even if that category has
            // another present type.
            val newList: List<FunItemModel> = when {
                catKey == RECENT_CATEGORY_KEY -> getRecentContents(category)
                // A null item or null content list yields an empty list.
                category.categoryType == DaldaDexModel.PresentType.TEXT_BRITENIX_ONLINE -> {
                    // 线上分类
                    BritenixRepository.getBritenixItem(catKey)?.let { item ->
                        item.content?.map { content ->
                            FunItemModel(category, BritenixDataItem(item.key ?: "", content), itemDataType)
                        }
                    } ?: emptyList()
                }
                category.categoryType == DaldaDexModel.PresentType.TEXT_OLD_EMOTICON -> {
                    // 旧的emoticon逻辑
                    getEmoticonContents(category)
                }
                else -> {
                    // 本地颜文字分类
                    val profiles = withContext(Dispatchers.IO) {
                        BritenixGetProfilesInGroup(catKey)
                    }
                    val itemList = ArrayList<FunItemModel>()
                    // Profiles with null content add nothing, and items from each profile are
                    // appended in profile order.
                    profiles.forEach { profile ->
                        val items = profile.content?.map { content ->
                            FunItemModel(category, BritenixDataItem(profile.key, content), itemDataType)
                        } ?: emptyList()
                        itemList.addAll(items)
                    }
                    itemList
                }
            }
            // Every returned item routes clicks back to onItemClick.
            newList.forEach {
                it.setOnItemClickListener(this@BritenixModel)
            }
            listener?.onFetchFinish(newList)
        }
        itemJobs.add(lastJob)
    }

    override fun fetchRecentData(category: DaldaDexModel?, listener: OnItemFetchedListener?) {
        val lastJob = modelScope.launch {
            if (britenixType == BritenixType.BRITENIX) {
                // The migration runs before the null check, so it happens even when no category is
                // given.
                initRecentEmotionData()
            }
            val category = category ?: return@launch
            val recentList = getRecentContents(category)
            recentList.forEach {
                it.setOnItemClickListener(this@BritenixModel)
            }

            listener?.onFetchFinish(recentList)
        }
        itemJobs.add(lastJob)
    }

    override fun fetchRecommendItems(category: DaldaDexModel?, listener: OnItemFetchedListener?) {
        // Returns when either the category or its type is null.
        category?.categoryType ?: return
        val category = category ?: return
        val lastJob = modelScope.launch {
            val itemList = ArrayList<FunItemModel>()
            val nowTime = System.currentTimeMillis()
            // Example: a request at t = 0 is cached. A call at one hour reuses it, and a call at
            // two hours plus 1 ms requests again. A null or empty-key result makes the recommend
            // list empty.
            val onlineCategory: BritenixPageCategory? =
                if (nowTime - requestCategoryTime <= REQUEST_CATEGORY_DURATION && cacheRecommendCategory != null) {
                    // 如果请求不久，使用缓存
                    cacheRecommendCategory
                } else {
                    // 如果请求过久，请求线上数据
                    BritenixRepository.getOnlineBritenixCategory(britenixType, getRecommendPageName())
                }?.also {
                    // 如果获取到线上数据，缓存请求时间和结果
                    if (!it.key.isNullOrEmpty() && it !== cacheRecommendCategory) {
                        // A reused cached category is skipped here, so requestCategoryTime keeps
                        // the time of the last request and the cache expires two hours after it.
                        // A result with an empty key is never cached.
                        cacheRecommendCategory = it
                        requestCategoryTime = nowTime
                    }
                }
            val key = onlineCategory?.key
            if (!key.isNullOrEmpty()) {
                val itemDataType = getItemDataType()
                val recommendList =
                    if (nowTime - requestListTime <= REQUEST_LISt_DURATION && cacheRecommendList != null && cacheRecommendList?.isNotEmpty() == true) {
                        // 如果请求不久，使用缓存
                        cacheRecommendList
                    } else {
                        // 如果请求过久，请求线上数据
                        BritenixRepository.getDefaultBritenixList(key, britenixType.code, 0)
                    }?.also {
                        // 如果获取到线上数据，缓存数据
                        if (it.isNotEmpty() && it !== cacheRecommendList) {
                            // As with the category, a reused cached list does not refresh
                            // requestListTime here. An empty result is not cached, so the next
                            // call requests again.
                            cacheRecommendList = it
                            requestListTime = nowTime
                        }
                    }
                // A null key or preview becomes "" in the recommend item.
                itemList.addAll(
                    recommendList?.map {
                        FunItemModel(
                            category,
                            BritenixRecommendItem(it.key ?: "", it.preview ?: ""),
                            itemDataType
                        )
                    } ?: emptyList()
                )
            }
            itemList.forEach {
                it.setOnItemClickListener(this@BritenixModel)
            }
            listener?.onFetchFinish(itemList)
        }
        itemJobs.add(lastJob)
    }

    override val eventSender: ActionBase = DefaultAction()

    /**
     * The int is -1 for every data item kind here. The string is what onItemClick posts.
     */
    class EmotionDataItem(
        val key: String, val content: String,
    ) :
        FunItemModel.DataItem {
        override val int: Int
            get() = -1
        override val string: String
            get() = content
    }

    class BritenixDataItem(val profileKey: String, val content: BritenixContent) : FunItemModel.DataItem {
        override val int: Int
            get() = -1
        /**
         * A null content text yields "".
         */
        override val string: String
            get() = content.content ?: ""

    }

    class RecentDataItem(val recent: BritenixRecent) : FunItemModel.DataItem {
        override val int: Int
            get() = -1
        override val string: String
            get() = recent.content
    }

    class BritenixRecommendItem(val profileKey: String, val preview: String) : FunItemModel.DataItem {
        override val int: Int
            get() = -1

        /**
         * The preview is exposed as the string, although clicks on this kind open the detail page
         * rather than posting it.
         */
        override val string: String
            get() = preview
    }

    /**
     * A null item or view does nothing. The work runs as a tracked job, so cancelling the fetches
     * also cancels a pending click.
     */
    override fun onItemClick(view: View?, position: Int, itemModel: FunItemModel?) {
        val category = itemModel ?: return
        val view = view ?: return
        val lastJob = modelScope.launch {
            val dataItem = category.dataItem ?: return@launch
            // EmotionDataItem and RecentDataItem skip both branches and go straight to the save
            // and post.
            when (dataItem) {
                is BritenixDataItem -> {
                    // A BritenixDataItem whose profile fetch returns null opens the detail page and
                    // is neither saved nor sent. When a profile is found, the item falls through
                    // to the save and post below.
                    val britenixProfile = BritenixRepository.fetchBritenixProfile(dataItem.profileKey)
                    if (britenixProfile == null) {
                        val source = if (britenixType == BritenixType.TEXT_ART) {
                            "keyboard_lock_recommend_textart"
                        } else {
                            "keyboard_lock_recommend_britenix"
                        }
                        openBritenixDetailPage(view.context, dataItem.profileKey, britenixType.code, source)
                        return@launch
                    }
                }
                is BritenixRecommendItem -> {
                    val source = if (britenixType == BritenixType.TEXT_ART) {
                        "keyboard_top_recommend_textart"
                    } else {
                        "keyboard_top_recommend_britenix"
                    }
                    openBritenixDetailPage(view.context, dataItem.profileKey, britenixType.code, source)
                    return@launch
                }
            }
            // The save is awaited before the post, so if it throws, nothing is posted.
            saveRecentBritenix(dataItem)
            EventBus.getDefault().post(EventMsg(17, dataItem.string))
        }
        itemJobs.add(lastJob)
    }

    /**
     * Example: content "abc" at millis 1000 gives "abc_1000".
     */
    private fun buildEmotionRecentKey(content: String, millis: Long) = content + "_" + millis

    /**
     * Both cancel methods clear the same job list, so either one also stops item fetches and click
     * handling.
     */
    override fun cancelFetchCategories() {
        clearDataJobs()
    }

    override fun cancelFetchItems() {
        clearDataJobs()
    }

    /**
     * Returning false means long clicks are not handled.
     */
    override fun onItemLongClick(view: View?, position: Int, itemModel: FunItemModel?): Boolean {
        return false
    }

}
