/*
 * Builds, on demand, the start() log text with the holder's oid and preload flag.
 */
package ad.display

class PreloadMessage(val owner: AdViewHolder, val preload: Boolean) : () -> Any {
    override fun invoke(): Any = StringBuilder().apply {
        append(owner.oid)
        append(" , start()")
        append(", preload=$preload")
    }.toString()
}
