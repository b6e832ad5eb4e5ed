/*
 * Returns a fixed log message, called like a function, written when binding finishes.
 */
package app.nativead.shower

object BindEndMessage : () -> String {
    override fun invoke(): String {
        return "TopOnNativeAdShower bindReaderView end "
    }
}
