/*
 * Supplies the NativeAdController that an object works with.
 */
package app.nativead2

interface ControllerProvider {
    fun getController(): NativeAdController
}
