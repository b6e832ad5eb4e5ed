/*
 * Unless tracking is limited, fetches the app settings and rebuilds SensitiveRule.rules from their
 * raw rules string.
 */
package selreren

import com.facebook.internal.AttributionIdentifiers
import com.facebook.internal.FetchedAppSettingsManager
import config.ConfigFlags
import appcontext.AppContextHolder
import org.json.JSONException
import org.json.JSONObject

class RulesLoader : Runnable {
    override fun run() {
        val context = AppContextHolder.getInstance().context
        val identifiers = AttributionIdentifiers.getAttributionIdentifiers(context)
        // A null identifiers result still loads; only a true isTrackingLimited skips loading and
        // leaves rulesLoaded unchanged.
        if (identifiers?.isTrackingLimited != true) {
            FetchedAppSettingsManager.queryAppSettings(AppContextHolder.getAppId(), false)
                ?.rawAamRules
                ?.let { rules -> parseRules(rules) }
            // This is set even when the settings or rules are absent.
            ConfigFlags.rulesLoaded = true
        }
    }

    private fun parseRules(raw: String) {
        try {
            // The set is cleared before parsing, so malformed JSON leaves it empty.
            SensitiveRule.rules.clear()
            SensitiveRule.parser.parseRules(JSONObject(raw))
        } catch (e: JSONException) {
            // malformed rules are ignored
        }
    }

    companion object {
        @JvmStatic
        val instance = RulesLoader()
    }
}
