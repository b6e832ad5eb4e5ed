package crashdata

import org.json.JSONObject

/**
 * A crash or error report read back from its JSON text (the Meta SDK's report data, seen from the
 * merged callbacks). [errorType] and [details] are null when the text lacks them; [name] is the
 * file name the report is written under.
 */
class ParsedMessage(message: String) {
    private val json = JSONObject(message)
    val errorType: String? = json.optString("error_type").ifEmpty { null }
    val details: String? = json.optString("details").ifEmpty { null }
    val timestamp: Long = json.optLong("timestamp", System.currentTimeMillis() / 1000)
    val name: String get() = "error_log_$timestamp.json"

    override fun toString(): String = json.toString()
}
