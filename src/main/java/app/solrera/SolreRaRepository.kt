/*
 * Holds the on/off flags for the reply feature and reads its unlock settings from remote config.
 * isAvailable needs both the remote flag rizz_master_reply equal to "1" and enabled, and
 * showLoveBar shows the bar only then.
 */
package app.solrera

import com.bralerix.ai.love.data.SolreRaUnlockConfig
import action.ActionEvent
import app.json.GsonHolder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import keyboard.menu.AppUtils
import remoteconfig.RemoteConfigHelper

object SolreRaRepository {
    var enabled: Boolean = true

    /** Set when the keyboard's panels should go back to the keys the next time its window is built. */
    var needsReset: Boolean = false

    /**
     * Read once when the object is first used; a later remote change is not seen unless this is
     * reassigned.
     */
    var masterReplyEnabled = RemoteConfigHelper.getString2("rizz_master_reply") == "1"

    fun showLoveBar() {
        if (isAvailable()) {
            AppUtils.show(ActionEvent.EXTRA_AI_LOVE_BAR, null)
        }
    }

    var shown: Boolean = false

    /**
     * Parses the JSON list from rizzmaster_text on the IO dispatcher; empty text or any exception
     * gives an empty list.
     */
    suspend fun getSolreRaConfig(): List<SolreRaUnlockConfig> = withContext(Dispatchers.IO) {
        try {
            val configTxt = RemoteConfigHelper.getString2("rizzmaster_text")
            if (configTxt.isEmpty()) {
                return@withContext arrayListOf()
            }

            val configType = object : TypeToken<List<SolreRaUnlockConfig?>?>() {}.type
            return@withContext GsonHolder.gson.fromJson(configTxt, configType)
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext arrayListOf()
        }
    }

    fun isAvailable(): Boolean {
        return masterReplyEnabled && enabled
    }
}
