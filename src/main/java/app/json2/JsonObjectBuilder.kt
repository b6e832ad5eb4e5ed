/*
 * Collects key/element pairs in insertion order into a JsonObject. A repeated key replaces the
 * earlier element, and put returns that old element.
 */
package app.json2

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

class JsonObjectBuilder {
    private val map = LinkedHashMap<String, JsonElement>()

    fun put(key: String, element: JsonElement): JsonElement? {
        return map.put(key, element)
    }

    fun build(): JsonObject {
        return JsonObject(map)
    }
}
