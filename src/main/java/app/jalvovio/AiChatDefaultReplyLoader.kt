/*
 * Loads the default AI chat replies from the remote-config key "aichat_default_reply" and parses
 * that JSON into a list of strings.
 */
package app.jalvovio

import app.json.GsonHolder
import com.google.gson.reflect.TypeToken
import remoteconfig.RemoteConfigHelper

object AiChatDefaultReplyLoader {
    fun getRecommendAiList(): List<String>? {
        return try {
            // An empty config value skips parsing and yields null.
            RemoteConfigHelper.getString("aichat_default_reply").takeIf { it.isNotEmpty() }?.let {
                GsonHolder.gson
                    .fromJson(it, AiChatReplyTypeToken().type)
            }
        } catch (ex: Exception) {
            // Any lookup or parse failure is printed and also yields null.
            ex.printStackTrace()
            null
        }
    }

    class AiChatReplyTypeToken : TypeToken<List<String>>() {}
}
