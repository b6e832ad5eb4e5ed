/*
 * Builds, on demand, the log text noting that the activity is finishing at start().
 */
package ad.display

class FinishingActivityMessage(val owner: AdViewHolder) : () -> Any {
    override fun invoke(): Any = StringBuilder().apply {
        append(owner.oid)
        append(" , start(), activity is finishing")
    }.toString()
}
