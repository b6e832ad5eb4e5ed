/*
 * Returns the pair's first value if it is a String; a null pair or any other type gives an empty
 * string.
 */
package subscribe

object PairSecondString : Function1<Pair<*, *>?, String> {
    override fun invoke(pair: Pair<*, *>?): String {
        return pair?.first as? String ?: ""
    }
}
