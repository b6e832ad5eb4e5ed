/*
 * Finds and decodes theme images by name, searching res/drawable-xhdpi-v4 before
 * res/drawable-xxhdpi-v4. Each folder is listed once, on first need, and that listing is reused,
 * so files added later are not seen. A missing folder lists as null and matches nothing.
 */
package theme.res

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.ArrayMap
import java.io.File

class BitmapDecoder(val filePath: String) {
    val bitmapCache = ArrayMap<String, Bitmap>(6)
    var xhdpiFiles: Array<String>? = null
    var xxhdpiFiles: Array<String>? = null
    var xhdpiListed = false
    var xxhdpiListed = false

    /**
     * With useCache false the cache is neither read nor filled; an exception or the lack of a
     * matching file gives null.
     */
    fun loadBitmap(name: String, useCache: Boolean): Bitmap? {
        val cached = bitmapCache[name]
        if (useCache && cached != null) return cached
        return try {
            val path = findBitmapFile(name)
            val bitmap = if (path != null) BitmapFactory.decodeFile(path) else null
            if (useCache && bitmap != null) bitmapCache.put(name, bitmap)
            bitmap
        } catch (e: Exception) {
            null
        }
    }

    fun findBitmapFile(name: String): String? {
        // Check xhdpi first
        if (!xhdpiListed) {
            xhdpiFiles = File("$filePath/res/drawable-xhdpi-v4").list()
            xhdpiListed = true
        }
        // Only the exact name plus one of five extensions matches, so "key" finds "key.9.png" but
        // not "key_bg.png"; when several files match, listing order decides.
        val xhdpiMatch = xhdpiFiles?.firstOrNull { f ->
            f == "$name.jpeg" || f == "$name.jpg" || f == "$name.png" ||
            f == "$name.9.png" || f == "$name.webp"
        }
        if (!xhdpiMatch.isNullOrBlank()) return "$filePath/res/drawable-xhdpi-v4/$xhdpiMatch"

        // Fallback to xxhdpi
        if (!xxhdpiListed) {
            xxhdpiFiles = File("$filePath/res/drawable-xxhdpi-v4").list()
            xxhdpiListed = true
        }
        val xxhdpiMatch = xxhdpiFiles?.firstOrNull { f ->
            f == "$name.jpeg" || f == "$name.jpg" || f == "$name.png" ||
            f == "$name.9.png" || f == "$name.webp"
        }
        if (!xxhdpiMatch.isNullOrBlank()) return "$filePath/res/drawable-xxhdpi-v4/$xxhdpiMatch"

        return null
    }
}
