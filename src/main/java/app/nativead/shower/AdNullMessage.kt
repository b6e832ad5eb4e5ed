/*
 * Returns a fixed log message, called like a function, for when the ad is null.
 */
package app.nativead.shower

object AdNullMessage : () -> String {
    override fun invoke(): String {
        return "TopOnNativeAdShower ad is null"
    }
}
