/*
 * Declares a callback with reset and apply actions for a caller to implement.
 */
package theme.ui

interface TorraZoCallback {
    fun onReset()
    fun onApply()
}
