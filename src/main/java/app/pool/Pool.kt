/*
 * Contract for object reuse: release returns an object, and acquire takes one or gives null.
 */
package app.pool

interface Pool<T : Any?> {
    fun release(instance: T & Any): Boolean
    
    fun acquire(): T?
}
