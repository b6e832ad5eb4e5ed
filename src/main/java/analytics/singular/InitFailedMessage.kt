/*
 * Builds the text for a failed init from an exception, using its class name when the message is
 * null.
 */
package analytics.singular

class InitFailedMessage(private val exception: Exception) : () -> Any {
    override fun invoke(): Any {
        return "Singular init failed: ${exception.message ?: exception.javaClass.simpleName}"
    }
}
