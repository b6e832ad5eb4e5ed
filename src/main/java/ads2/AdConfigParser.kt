/*
 * Parses an ad config from JSON and normalizes every ad id in each position. A missing format is
 * taken from the position, a missing source is inferred from the format, the format is reduced to
 * its per-platform value, and a missing scenario id becomes empty. A parse exception or a null
 * parse result yields null.
 */
package ads2

import android.util.Log
import com.google.gson.Gson
import com.kk.valtara.config.AdConfig
import com.kk.valtara.config.AdId
import com.kk.valtara.config.AdPosition

object AdConfigParser {

    fun parseAdConfig(gson: com.google.gson.Gson, json: String): AdConfig? {
        val config = try {
            gson.fromJson(json, AdConfig::class.java)
        } catch (e: Exception) {
            Log.e("ValtaRa:", "adConfigFromJson: ", e)
            null
        } ?: return null

        // Formats >= 20 belong to TopOn, >= 10 to MAX, the rest to AdMob; the platform offset is stripped.
        fun mapAdId(prev: AdId?, format: Int?): AdId? {
            val prev2 = prev ?: return null
            val format2 = prev2.format ?: (format ?: return null)
            val source1 = prev2.source ?: when {
                format2 >= 20 -> "TopOn"
                format2 >= 10 -> "MAX"
                else -> "AdMob"
            }
            // Example: format 23 gives 3 (TopOn), 12 gives 2 (MAX), and 5 stays 5 (AdMob). An
            // explicit source keeps its value, but the format is still reduced.
            val format3 = when {
                format2 >= 20 -> format2 - 20
                else -> format2 % 10
            }
            val scenarioId1 = prev2.scenarioId ?: ""
            return AdId(format3, prev2.value, prev2.priority, source1, scenarioId = scenarioId1)
        }

        // Null positions and null ad ids stay null in the copied lists.
        val adPositions = config.adPositions?.map { it?.let { p ->
            val format = p.format
            p.copy(ads = p.ads?.map { it?.map { cid ->
                mapAdId(cid, format)
            } })
        } }

        return config.copy(adPositions = adPositions)
    }
}
