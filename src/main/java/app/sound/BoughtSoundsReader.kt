/*
 * Loads the bought sound keys stored as a JSON string array under pref_local_bought_sounds;
 * BoughtSoundsWriter reads through it before appending.
 */
package app.sound

import app.ad.PrefStore
import com.bluelinelabs.logansquare.LoganSquare
import java.io.IOException

class BoughtSoundsReader {

    fun read(): MutableList<String> {
        val json = PrefStore.getString("pref_local_bought_sounds", "").orEmpty()
        val result = mutableListOf<String>()
        // Parse failures are only logged and yield an empty list.
        try {
            val list: List<String> = LoganSquare.parseList(json, String::class.java)
            if (list.isNotEmpty()) {
                result.addAll(list)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return result
    }
}
