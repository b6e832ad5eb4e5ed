/*
 * Process-wide key/value store backed by a ConcurrentHashMap. put returns the store so calls can
 * chain. get can drop the entry after reading it and returns defaultValue when the key is missing.
 */
package app.util4

import java.util.concurrent.ConcurrentHashMap

object ObjectCache {
    private val store = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: Any): ObjectCache {
        store[key] = value
        return this
    }

    fun <T> get(key: String, defaultValue: T, removeValue: Boolean): T {
        val any = store.get(key).also {
            if (removeValue) {
                store.remove(key)
            }
        }
        // ConcurrentHashMap holds no null values, so null here only means the key was absent.
        return any as? T ?: defaultValue
    }
}
