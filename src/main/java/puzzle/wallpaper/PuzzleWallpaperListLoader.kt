/*
 * Loads a list of InsStoryTemplate entries by parsing a JSON array with Gson. When no JSON string
 * is supplied, the text comes from the bundled raw resource instead. Any failure to read or parse
 * is logged and yields an empty list.
 */
package puzzle.wallpaper

import android.util.Log
import appcontext.AppContextHolder
import com.google.gson.reflect.TypeToken
import com.google.gson.GsonBuilder
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.maker.data.InsStoryTemplate
import java.io.InputStreamReader

class PuzzleWallpaperListLoader(private val json: String?) {
    /**
     * Subclassing TypeToken captures the generic List type, so Gson can rebuild it at runtime
     * despite type erasure.
     */
    private class InsStoryTemplateListToken : TypeToken<List<InsStoryTemplate>>()

    suspend fun load(): List<InsStoryTemplate> {
        // an empty json falls back to the bundled raw resource
        val jsonStr = if (!json.isNullOrEmpty()) json else try {
            // With no context available, this returns an empty list without logging anything.
            val inputStream = AppContextHolder.instance.context?.resources?.openRawResource(R.raw.puzzle_wallpaper)
                ?: return emptyList()
            InputStreamReader(inputStream).use { it.readText() }
        } catch (e: Exception) {
            Log.e("Story", "getInsStoryTemplates: error", e)
            return emptyList()
        }

        return try {
            GsonBuilder().serializeNulls().create()
                .fromJson<List<InsStoryTemplate>>(jsonStr, InsStoryTemplateListToken().type)
        } catch (e: Exception) {
            Log.e("Story", "getInsStoryTemplates: error", e)
            emptyList()
        }
    }
}
