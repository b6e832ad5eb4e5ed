/*
 * Reads the sound volume from the settings service; -1 is treated as unset and becomes 0.5, and
 * any failure is logged and yields 0.
 */
package app.sound

import app.service.ServiceManager2
import app.service.ServiceType
import settings.SettingsService

class SoundVolumeFetcher {

    fun fetch(): Float {
        return try {
            val settingsService = ServiceManager2.getService(ServiceType.SERVICE_SETTING) as SettingsService
            val value = settingsService.getSoundVolume()
            if (value == -1f) 0.5f else value
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }
    }
}
