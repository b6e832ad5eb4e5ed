/*
 * Function object that returns a fixed message about an unchanged version.
 */
package app.ads.config

object VersionUnchangedMessage : () -> String {
    override fun invoke(): String {
        return "version not changed"
    }
}
