/*
 * Builds a log line saying that ads for this oid are meant to be shown through show().
 */
package ads.scene

class ShowHintMessage(
    private val oid: String,
) : () -> String {
    override fun invoke(): String {
        return StringBuilder("ads from ")
            .append(oid)
            .append(" should be shown with show()")
            .toString()
    }
}
