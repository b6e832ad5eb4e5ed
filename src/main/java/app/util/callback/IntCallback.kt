/*
 * Functional callback that receives a selected position as an Int.
 */
package app.util.callback

fun interface IntCallback {

    fun onSelected(position: Int)
}
