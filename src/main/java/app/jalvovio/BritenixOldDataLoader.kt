/*
 * Builds the models for a legacy text-emoticon category, plus a map from each recognised
 * uppercased title to the string-array resource that holds its emoticons. load reads a main and an
 * extra title list from BritenixLists and turns every main-list title into a model, in list order.
 * It adds a map entry only for titles that match one of five built-in category names taken from
 * string resources. It then appends each built-in category found in neither list. Map keys are the
 * same uppercased strings that the models receive as both text arguments.
 */
package app.jalvovio

import android.content.Context
import android.text.TextUtils
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.DaldaDexModel
import app.emoticon.BritenixLists
import appcontext.AppContextHolder
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * categoryId is copied into every model this loader creates.
 */
class BritenixOldDataLoader(private val categoryId: Int) {

    /**
     * Returns the models and the title-to-array map, and treats a null title list as empty.
     * Example, assuming the five built-in names differ from each other: the main list holds one
     * title equal to gif_face ignoring case and one unrelated title, and the extra list is empty.
     * The result has six models (those two, then angry, sad, animal and kissing appended) and five
     * map entries.
     */
    suspend fun load(): Pair<ArrayList<DaldaDexModel>, HashMap<String, Int>> {
        val context: Context = AppContextHolder.get().getContext()
        val emoticonArr: ArrayList<String> = BritenixLists.getTitleList(false)
            ?: ArrayList<String>()
        val emoticonArrExtra: ArrayList<String> = BritenixLists.getTitleList(true) ?: ArrayList<String>()
        val oldDatas = ArrayList<DaldaDexModel>()
        val map = hashMapOf<String, Int>()
        for (text in emoticonArr) {
            // Empty titles are kept as they are and still become a model.
            val emoticonUpperText: String =
                if (TextUtils.isEmpty(text)) text else text.uppercase(Locale.getDefault())
            val isTitle: Boolean = emoticonUpperText == context.getString(
                R.string.gif_face
            ).uppercase(Locale.getDefault())
            // pathId stays 0 for unrecognised titles. The checks run in sequence without else, so
            // if two resources uppercase to the same text, the last matching check decides the
            // array.
            var pathId = 0
            if (isTitle) {
                pathId = R.array.emoticon_face
            }
            val isAngry: Boolean = emoticonUpperText == context.getString(
                R.string.gif_angry
            ).uppercase(Locale.getDefault())
            if (isAngry) {
                pathId = R.array.emoticon_angry
            }
            val isSad: Boolean = emoticonUpperText == context.getString(
                R.string.gif_sad
            ).uppercase(Locale.getDefault())
            if (isSad) {
                pathId = R.array.emoticon_sad
            }
            val isAnimal: Boolean = emoticonUpperText == context.getString(
                R.string.gif_animal
            ).uppercase(Locale.getDefault())
            if (isAnimal) {
                pathId = R.array.emoticon_animal
            }
            val isKissing: Boolean = emoticonUpperText == context.getString(
                R.string.gif_kissing
            ).uppercase(Locale.getDefault())
            if (isKissing) {
                pathId = R.array.emoticon_kissing
            }
            // Both branches add the same model, so every main-list title, duplicates included,
            // yields exactly one model. Only recognised titles also enter the map, and a duplicate
            // just rewrites the same key with the same value.
            val combinedPath =
                isTitle || isAngry || isSad || isAnimal || isKissing
            if (combinedPath) {
                map[emoticonUpperText] = pathId
                val model = DaldaDexModel(
                    DaldaDexModel.PresentType.TEXT_OLD_EMOTICON, 0,
                    emoticonUpperText, emoticonUpperText, categoryId
                )
                oldDatas.add(model)
            }
            if (!combinedPath) {
                val model = DaldaDexModel(
                    DaldaDexModel.PresentType.TEXT_OLD_EMOTICON, 0,
                    emoticonUpperText, emoticonUpperText, categoryId
                )
                oldDatas.add(model)
            }
        }

        // Built-in categories missing from both title lists are appended with their arrays
        val faceTitle: String =
            context.getString(R.string.gif_face).uppercaseLocal()
        // The extra list only stops the append here, and its titles never become models. The extra
        // list is searched for the uppercased name, so an extra title counts as present only on an
        // exact uppercase match; the main list is compared after uppercasing its titles.
        val upperArr = emoticonArr.map { it.uppercaseLocal() }
        // Appended items always come after all main-list models, in the fixed order face, angry,
        // sad, animal, kissing.
        if (!upperArr.contains(faceTitle) && !emoticonArrExtra.contains(faceTitle)) {
            // Appended models use the constructor without the numeric 0 argument that the loop
            // passes.
            val faceItem = DaldaDexModel(
                DaldaDexModel.PresentType.TEXT_OLD_EMOTICON, faceTitle, faceTitle, categoryId
            )
            oldDatas.add(faceItem)
            map[faceTitle] = R.array.emoticon_face
        }

        val angryTitle: String =
            context.getString(R.string.gif_angry).uppercaseLocal()
        if (!upperArr.contains(angryTitle) && !emoticonArrExtra.contains(angryTitle)) {
            val angryItem = DaldaDexModel(
                DaldaDexModel.PresentType.TEXT_OLD_EMOTICON, angryTitle, angryTitle,
                categoryId
            )
            oldDatas.add(angryItem)
            map[angryTitle] = R.array.emoticon_angry
        }

        val sadTitle: String =
            context.getString(R.string.gif_sad).uppercaseLocal()
        if (!upperArr.contains(sadTitle) && !emoticonArrExtra.contains(sadTitle)) {
            val sadItem = DaldaDexModel(
                DaldaDexModel.PresentType.TEXT_OLD_EMOTICON, sadTitle, sadTitle, categoryId
            )
            oldDatas.add(sadItem)
            map[sadTitle] = R.array.emoticon_sad
        }

        val animalTitle: String =
            context.getString(R.string.gif_animal).uppercaseLocal()
        if (!upperArr.contains(animalTitle) && !emoticonArrExtra.contains(animalTitle)) {
            val animalItem = DaldaDexModel(
                DaldaDexModel.PresentType.TEXT_OLD_EMOTICON, animalTitle, animalTitle,
                categoryId
            )
            oldDatas.add(animalItem)
            map[animalTitle] = R.array.emoticon_animal
        }

        val kissingTitle: String =
            context.getString(R.string.gif_kissing).uppercaseLocal()
        if (!upperArr.contains(kissingTitle) && !emoticonArrExtra.contains(kissingTitle)) {
            val kissingItem = DaldaDexModel(
                DaldaDexModel.PresentType.TEXT_OLD_EMOTICON, kissingTitle, kissingTitle,
                categoryId
            )
            oldDatas.add(kissingItem)
            map[kissingTitle] = R.array.emoticon_kissing
        }

        // The list and the map are created fresh on each call, so a caller may modify them without
        // affecting later loads.
        return Pair(oldDatas, map)
    }
}

/**
 * Uppercases with the device's default locale, the same rule the loop in load uses inline, so
 * titles and resource names are compared under one case mapping. Results can differ between
 * locales that map some letters' case differently.
 */
fun String.uppercaseLocal(): String {
    return uppercase(Locale.getDefault())
}
