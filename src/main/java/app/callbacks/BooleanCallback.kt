/*
 * Callback interface that receives one Boolean value through onChanged.
 */
package app.callbacks

interface BooleanCallback {
    fun onChanged(value: Boolean)
}
