/*
 * Gives the vibrate switch its initial state by asking the SettingsService from ServiceManager2
 * whether vibration is on.
 */
package app.keyboard.menu

import app.menu.SwitchMenuItem
import app.service.ServiceManager2
import app.service.ServiceType
import settings.SettingsService

/**
 * Default value provider for the vibrate switch.
 */
class VibrateDefaultProvider : SwitchMenuItem.DefaultValueProvider {
    /**
     * The cast throws ClassCastException if the service registered for SERVICE_SETTING is not a
     * SettingsService.
     */
    override fun getDefaultValue(): Boolean {
        return (ServiceManager2.getService(ServiceType.SERVICE_SETTING) as SettingsService)
            .isVibrateOn()
    }
}
