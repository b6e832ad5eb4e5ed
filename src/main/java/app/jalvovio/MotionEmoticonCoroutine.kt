/*
 * Builds the emoticon category entries from the category keys that BritenixLists holds. Each key
 * from getKeys(false) that is not also in getKeys(true) is compared against five built-in
 * categories, and a match adds an entry with the localized name and drawable. Every key then also
 * adds whatever getEntity returns. After the loop, addMissingEmoticons receives the getKeys(true)
 * keys, or the getKeys(false) keys when the first list is empty. With no keys at all, the five
 * built-ins are added directly.
 */
package app.jalvovio

import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity
import app.emoticon.BritenixLists
import appcontext.AppContextHolder
import java.util.ArrayList
import java.util.Locale

internal suspend fun BritenixRepository.MotionEmoticonCoroutine(): List<EmoticonEntity> {
    val res = AppContextHolder.get().context.resources
    // A null key list from either call is treated as empty.
    val mColumns = BritenixLists.getKeys(false) ?: arrayListOf()
    val mUnlockColumns = BritenixLists.getKeys(true) ?: arrayListOf()
    val motionList = ArrayList<EmoticonEntity>()
    if (mColumns.isNotEmpty()) {
        for (columnName in mColumns) {
            if (!mUnlockColumns.contains(columnName)) {
                // Built-in categories are keyed by their upper-cased display name
                var defName: String? = null
                var defId = 0
                // flag records whether the key matched any built-in. defName and defId are only
                // used when it is set.
                var flag = false
                // Example: a key equal to the gif_face text, upper-cased in the default locale,
                // ends up as EmoticonEntity(gif_face text, 1, emoticon_face).
                if (columnName == res.getString(R.string.gif_face).uppercase(Locale.getDefault())
                ) {
                    flag = true
                    defName = res.getString(R.string.gif_face)
                    defId = R.drawable.emoticon_face
                }
                if (columnName == res.getString(R.string.gif_angry).uppercase(Locale.getDefault())
                ) {
                    flag = true
                    defName = res.getString(R.string.gif_angry)
                    defId = R.drawable.emoticon_angry
                }
                if (columnName == res.getString(R.string.gif_sad).uppercase(Locale.getDefault())) {
                    flag = true
                    defName = res.getString(R.string.gif_sad)
                    defId = R.drawable.emoticon_sad
                }
                if (columnName == res.getString(R.string.gif_animal).uppercase(Locale.getDefault())
                ) {
                    flag = true
                    defName = res.getString(R.string.gif_animal)
                    defId = R.drawable.emoticon_animal
                }
                if (columnName == res.getString(R.string.gif_kissing)
                        .uppercase(Locale.getDefault())
                ) {
                    flag = true
                    defName = res.getString(R.string.gif_kissing)
                    defId = R.drawable.emoticon_kiss
                }
                // A key that matches none of the five built-ins adds nothing in this block.
                if (flag) {
                    motionList.add(
                        EmoticonEntity(
                            defName,
                            1,
                            defId
                        )
                    )
                }
            }
            // This runs for every key, including keys in the getKeys(true) list. A built-in key
            // can therefore add two entries when getEntity also returns one.
            val entity = BritenixLists.getEntity(columnName)
            if (entity != null) {
                motionList.add(entity)
            }
        }
    }
    // A non-empty getKeys(true) list takes precedence, and only this branch passes mColumns as the
    // last argument. Otherwise the getKeys(false) keys are passed with null.
    if (mUnlockColumns.isNotEmpty()) {
        addMissingEmoticons(motionList, res, mUnlockColumns, mColumns)
    } else if (mColumns.isNotEmpty()) {
        addMissingEmoticons(motionList, res, mColumns, null)
    } else {
        motionList.add(EmoticonEntity(res.getString(R.string.gif_face), 1, R.drawable.emoticon_face))
        motionList.add(
            EmoticonEntity(
                res.getString(R.string.gif_angry),
                1,
                R.drawable.emoticon_angry
            )
        )
        motionList.add(EmoticonEntity(res.getString(R.string.gif_sad), 1, R.drawable.emoticon_sad))
        motionList.add(
            EmoticonEntity(
                res.getString(R.string.gif_animal),
                1,
                R.drawable.emoticon_animal
            )
        )
        motionList.add(
            EmoticonEntity(
                res.getString(R.string.gif_kissing),
                1,
                R.drawable.emoticon_kiss
            )
        )
    }
    // The order is: built-ins and getEntity results in key order first, then whatever
    // addMissingEmoticons appends or the fallback entries.
    return motionList
}
