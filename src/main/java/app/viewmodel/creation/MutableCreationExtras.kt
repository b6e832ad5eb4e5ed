/*
 * Editable extras that start with a copy of another instance's map, then accept typed set calls.
 */
package app.viewmodel.creation

class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.EmptyCreationExtras
) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }

    /**
     * The unchecked cast relies on set having stored a matching type under key.
     */
    override fun <T : Any> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    fun <T> set(key: Key<T>, t: T) {
        map[key] = t
    }
}
