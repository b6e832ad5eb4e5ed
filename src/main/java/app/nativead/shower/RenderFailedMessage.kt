/*
 * Builds a render-failure log line with the exception's message appended, written as "null" when
 * there is no message.
 */
package app.nativead.shower

class RenderFailedMessage(val error: Exception) : () -> String {
    override fun invoke(): String {
        return buildString {
            append("TopOnNativeAdShower render failed. ")
            append(error.message)
        }
    }
}
