package app.emoticon

import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity

/**
 * The kaomoji categories kept beside the built-in ones, keyed by their upper-cased title: the shown
 * ones, and the extra ones (their titles only keep a built-in category of the same name from being
 * added again).
 */
object BritenixLists {
    private val entities = LinkedHashMap<String, EmoticonEntity>()
    private val extraKeys = LinkedHashSet<String>()

    fun get(key: String?): EmoticonEntity? = entities[key]

    fun getEntity(key: String?): EmoticonEntity? = get(key)

    fun getKeys(extra: Boolean): ArrayList<String> = ArrayList(if (extra) extraKeys else entities.keys)

    fun getTitleList(extra: Boolean): ArrayList<String> = getKeys(extra)
}
