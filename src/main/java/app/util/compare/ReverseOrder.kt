/*
 * Orders Comparable values descending by swapping operands; reversed() returns NaturalOrder.
 */
package app.util.compare

object ReverseOrder : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrder
}
