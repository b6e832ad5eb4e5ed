/*
 * Typed key-value store for creation data; subclasses define get, and EmptyCreationExtras always
 * returns null.
 */
package app.viewmodel.creation

abstract class CreationExtras {
    val map: MutableMap<Key<*>, Any?> = LinkedHashMap()

    interface Key<T> {
    }

    object EmptyCreationExtras : CreationExtras() {
        override fun <T : Any> get(key: Key<T>): T? {
            return null
        }
    }

    abstract fun <T : Any> get(key: Key<T>): T?
}
