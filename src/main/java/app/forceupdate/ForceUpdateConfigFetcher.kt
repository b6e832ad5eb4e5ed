/*
 * Reads the force_update remote config string and parses it into ForceUpdateData with the shared
 * Gson, returning null when the string is empty or parsing throws.
 */
package app.forceupdate

import android.util.Log
import com.bralerix.ui.dialog.force.ForceUpdateData
import remoteconfig.RemoteConfigHelper

suspend fun getForceUpdateConfig(): ForceUpdateData? {
    val configJson = RemoteConfigHelper.getString2("force_update")
    val tag = "ForceUpdate"
    Log.d(tag, "ForceUpdate Json configJson=$configJson")
    if (configJson.isNotEmpty()) {
        try {
            return ForceUpdateHelper.gson.fromJson(configJson, ForceUpdateData::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}
