/*
 * Returns a fixed log message, called like a function, for a successful native ad render.
 */
package app.nativead.shower

object RenderSuccessMessage : () -> String {
    override fun invoke(): String {
        return "TopOnNativeAdShower render successful"
    }
}
