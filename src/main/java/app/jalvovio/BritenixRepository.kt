/*
 * Gathers the data access used by the Britenix screens: remote page and section lookups through
 * DatasetRemoteDataSource, local unlocked and recent records through the app.db.source calls, and
 * a GIF emoticon category helper. Online list loads feed straight into syncBritenixStatus, which
 * marks fetched items whose keys appear in the local unlocked list for the same source type.
 * Fetched items therefore reflect earlier unlocks before anyone sees them. The object holds no
 * state besides a lazily built Gson instance.
 */
package app.jalvovio

import android.content.res.Resources
import app.db.source.BritenixGetUnlockedBritenix
import app.db.source.BritenixGetUnlockedList
import app.db.source.BritenixRemoveRecent
import app.db.source.BritenixSaveRecent
import app.britenix.BritenixPageCategory
import app.britenix.BritenixType
import com.google.gson.GsonBuilder
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity
import com.bralerix.ui.britenix.data.BritenixRecent
import com.bralerix.ui.britenix.list.BritenixViewItem
import java.util.Locale

object BritenixRepository {
    /** Who receives the Mine tab's kaomoji list (MineDataCoroutine). */
    interface BritenixCallback

    /**
     * Gson with default settings, built on first access and then reused.
     */
    val gson by lazy {
        GsonBuilder().create()
    }

    // Adds each built-in GIF category whose upper-cased name is not already in either list.
    fun addMissingEmoticons(
        showGifEmoticons: MutableList<EmoticonEntity>,
        resources: Resources,
        orgGifEmoticons: ArrayList<String>,
        orgGifMainEmoticons: ArrayList<String>?
    ) {
        // Each of the five blocks checks the upper-cased resource string against both lists, so
        // those lists are expected to hold upper-case names. A null main list skips its check. The
        // added entity keeps the original casing.
        resources.getString(R.string.gif_face).let {
            if (!orgGifEmoticons.contains(it.uppercase(Locale.getDefault())) && (orgGifMainEmoticons == null || !orgGifMainEmoticons.contains(
                    it.uppercase(Locale.getDefault())
                ))
            ) {
                EmoticonEntity(
                    resources.getString(R.string.gif_face), 1, R.drawable.emoticon_face,
                ).let { showGifEmoticons.add(it) }
            }
        }
        resources.getString(R.string.gif_angry).let {
            if (!orgGifEmoticons.contains(it.uppercase(Locale.getDefault())) && (orgGifMainEmoticons == null || !orgGifMainEmoticons.contains(
                    it.uppercase(Locale.getDefault())
                ))
            ) {
                EmoticonEntity(
                    resources.getString(R.string.gif_angry), 1, R.drawable.emoticon_angry,
                ).let { showGifEmoticons.add(it) }
            }
        }
        resources.getString(R.string.gif_sad).let {
            if (!orgGifEmoticons.contains(it.uppercase(Locale.getDefault())) && (orgGifMainEmoticons == null || !orgGifMainEmoticons.contains(
                    it.uppercase(Locale.getDefault())
                ))
            ) {
                EmoticonEntity(
                    resources.getString(R.string.gif_sad), 1, R.drawable.emoticon_sad,
                ).let { showGifEmoticons.add(it) }
            }
        }
        resources.getString(R.string.gif_animal).let {
            if (!orgGifEmoticons.contains(it.uppercase(Locale.getDefault())) && (orgGifMainEmoticons == null || !orgGifMainEmoticons.contains(
                    it.uppercase(Locale.getDefault())
                ))
            ) {
                EmoticonEntity(
                    resources.getString(R.string.gif_animal),
                    1,
                    R.drawable.emoticon_animal,
                ).let { showGifEmoticons.add(it) }
            }
        }
        resources.getString(R.string.gif_kissing).let {
            if (!orgGifEmoticons.contains(it.uppercase(Locale.getDefault())) && (orgGifMainEmoticons == null || !orgGifMainEmoticons.contains(
                    it.uppercase(Locale.getDefault())
                ))
            ) {
                EmoticonEntity(
                    resources.getString(R.string.gif_kissing), 1, R.drawable.emoticon_kiss,
                ).let { showGifEmoticons.add(it) }
            }
        }
    }

    /**
     * Delegates straight to the local unlocked lookup by key.
     */
    suspend fun fetchBritenixProfile(key: String) = BritenixGetUnlockedBritenix(key)

    suspend fun getOnlineBritenixCategory(
        type: BritenixType,
        key: String
    ): BritenixPageCategory {
        // Only the page's first section is used. A missing page, null sections or an empty section
        // list all fall back to a category titled with the type's label and an empty key.
        return DatasetRemoteDataSource.getPageData("britenix", key)?.let {
            it.sections?.firstOrNull()?.let { section ->
                return@let BritenixPageCategory(type, section.title, section.key)
            }
        } ?: BritenixPageCategory(type, type.label, "")
    }

    suspend fun getBritenixItem(key: String, type: Int? = null): BritenixViewItem? {
        // Returns null when the remote source has no data for the key; a page's own type is kept.
        return DatasetRemoteDataSource.getBritenixResourceData(key)?.let {
            BritenixViewItem.fromDataItem(it, type)
        }
    }

    suspend fun getOnlineBritenixList(
        sectionKey: String,
        unlockSrc: Int,
        cursor: Int,
        limit: Int,
    ): List<BritenixViewItem> {
        // Only the first section's items are mapped, each with unlockSrc, and they are marked
        // against local unlocks before being returned. Missing data gives an empty list, never
        // null.
        return DatasetRemoteDataSource.getBritenixSectionData(sectionKey, cursor, limit)?.let {
            it.sections?.firstOrNull()?.items?.map { item -> BritenixViewItem.fromDataItem(item, unlockSrc) }
                ?.also { list ->
                    syncBritenixStatus(list, unlockSrc)
                }
        } ?: emptyList()
    }

    @JvmStatic
    suspend fun getDefaultBritenixList(sectionKey: String, unlockSrc: Int, cursor: Int) =
        getOnlineBritenixList(sectionKey, unlockSrc, cursor, 20)

    // Drops the stored entry first, then saves it again.
    suspend fun saveRecent(recent: BritenixRecent) {
        BritenixRemoveRecent(recent)
        BritenixSaveRecent(recent)
    }

    suspend fun syncBritenixStatus(
        list: List<BritenixViewItem>,
        srcType: Int
    ) {
        // For each locally unlocked entry of srcType, the first list item with an equal key is
        // changed in place, and the map result is discarded. Example: unlocked keys [a, c] with
        // list [a, b, c] marks a and c and leaves b as it was. Items are only ever set to unlocked
        // here, never cleared.
        BritenixGetUnlockedList(srcType).map {
            list.find { item ->
                it.key == item.key
            }?.apply {
                unlocked = true
            }
        }
    }
}
