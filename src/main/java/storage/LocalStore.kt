package storage

/** A store kept on the device; load reads what it holds. */
fun interface LocalStore {
    fun load(): Any?
}
