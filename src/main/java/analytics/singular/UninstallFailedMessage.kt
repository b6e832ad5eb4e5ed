/*
 * One shared instance holds the fixed text for an uninstall-tracking failure, since it has no
 * state.
 */
package analytics.singular

object UninstallFailedMessage : () -> Any {
    override fun invoke(): Any {
        return "trackUninstall failed"
    }
}
