/*
 * Loads named colors from the theme's res/colors.xml into a map on the first getColor call, then
 * answers from that map. The flag is set even when reading fails, so a missing or broken file
 * leaves the map empty or partial for good; unknown names give 0.
 */
package theme.res

import android.graphics.Color
import android.util.ArrayMap
import android.util.Xml
import java.io.FileInputStream
import org.xmlpull.v1.XmlPullParser

class ColorDecoder(val filePath: String) {
    val colorCache = ArrayMap<String, Int>()
    var colorsLoaded = false

    fun getColor(name: String): Int {
        if (!colorsLoaded) {
            var stream: FileInputStream? = null
            try {
                val parser = Xml.newPullParser()
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                stream = FileInputStream("$filePath/res/colors.xml")
                parser.setInput(stream, "utf-8")
                parser.nextTag()
                parser.require(XmlPullParser.START_TAG, null, "resources")
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.eventType != XmlPullParser.START_TAG) continue
                    val entryName = parser.name
                    val colorName = parser.getAttributeValue(null, "name")
                    // Nameless elements are skipped with their whole subtree by counting nested
                    // start and end tags down to zero.
                    if (colorName.isNullOrBlank()) {
                        if (parser.eventType != XmlPullParser.START_TAG) throw IllegalStateException()
                        var depth = 1
                        while (depth != 0) {
                            when (parser.next()) {
                                XmlPullParser.END_TAG -> depth--
                                XmlPullParser.START_TAG -> depth++
                            }
                        }
                        continue
                    }
                    parser.require(XmlPullParser.START_TAG, null, entryName)
                    var colorValue = ""
                    // Content that is not plain text makes the next require throw, which ends the
                    // load through the outer catch; entries read earlier stay in the map.
                    if (parser.next() == XmlPullParser.TEXT) {
                        colorValue = parser.text
                        parser.nextTag()
                    }
                    parser.require(XmlPullParser.END_TAG, null, entryName)
                    try {
                        // Values Color.parseColor rejects, such as a resource reference, are
                        // dropped, so that name later returns 0.
                        colorCache[colorName] = Color.parseColor(colorValue)
                    } catch (_: Exception) {}
                }
            } catch (_: Exception) {
            } finally {
                try { stream?.close() } catch (_: Exception) {}
            }
            colorsLoaded = true
        }

        // These aliases resolve through a second call that reads the already loaded map.
        if (SuggestionColorKeys.colorKeys.contains(name)) {
            return getColor("suggested_word_color")
        }
        if (name == "emojiFunctionalColor") {
            return getColor("key_text_color_functional")
        }
        return colorCache[name] ?: 0
    }
}
