/*
 * Writes the given volume to the settings service; failures are not caught here.
 */
package app.sound

import app.service.ServiceManager2
import app.service.ServiceType
import settings.SettingsService

class SoundVolumeSetter(private val volume: Float) {

    fun execute() {
        (ServiceManager2.getService(ServiceType.SERVICE_SETTING) as SettingsService)
            .setSoundVolume(volume)
    }
}
