/*
 * Returns the pair's second value if it is a String; otherwise returns an empty string.
 */
package subscribe

object PairFirstString : Function1<Pair<*, *>?, String> {
    override fun invoke(pair: Pair<*, *>?): String {
        return pair?.second as? String ?: ""
    }
}
