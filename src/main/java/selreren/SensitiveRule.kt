/*
 * Parses a JSON object into rules, each with the entry's key, its comma-split keywords and its
 * value, and stores them in one shared concurrent set.
 */
package selreren

import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArraySet

class SensitiveRule private constructor(
    @JvmField val key: String,
    @JvmField val keywords: List<String>,
    @JvmField val value: String,
) {

    class RuleParser {
        fun parseRules(obj: JSONObject) {
            obj.keys().forEach { key ->
                val item = obj.optJSONObject(key) ?: return@forEach
                val keywords = item.optString("k")
                val value = item.optString("v")
                // Entries that aren't objects, or whose "k" is missing or empty, are skipped;
                // "k":"a,b" gives keywords [a, b]. A missing "v" gives an empty value.
                if (keywords.isEmpty()) return@forEach
                rules += SensitiveRule(key, keywords.split(","), value)
            }
        }
    }

    companion object {
        @JvmField
        val parser = RuleParser()

        @JvmField
        val rules: MutableSet<SensitiveRule> = CopyOnWriteArraySet()
    }
}
