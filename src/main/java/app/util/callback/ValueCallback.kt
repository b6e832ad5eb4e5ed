/*
 * Generic functional callback that receives a single value of type C.
 */
package app.util.callback

fun interface ValueCallback<C> {

    fun onValue(value: C)
}
