package settings

import app.service.ServiceManager2
import app.service.ServiceType

/** The keyboard's settings as loaded now: the settings service once it has been created, else null. */
class SettingsHolder private constructor() {

    val current: SettingsService?
        get() = ServiceManager2.instance.services[ServiceType.SERVICE_SETTING] as? SettingsService

    companion object {
        @JvmStatic
        val instance = SettingsHolder()
    }
}
