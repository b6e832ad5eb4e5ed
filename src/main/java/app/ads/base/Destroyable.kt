/*
 * Single-method contract for objects that release their resources through destroy.
 */
package app.ads.base

interface Destroyable {
    fun destroy()
}
