/*
 * Builds the text that names the device token used for uninstall tracking.
 */
package analytics.singular

class UninstallTokenMessage(private val token: String) : () -> Any {
    override fun invoke(): Any {
        return "trackUninstall fcmDeviceToken $token"
    }
}
