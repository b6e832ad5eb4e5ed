/*
 * Orders Comparable values ascending; reversed() returns the ReverseOrder singleton.
 */
package app.util.compare

object NaturalOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any>> = ReverseOrder
}
