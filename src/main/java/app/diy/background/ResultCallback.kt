package app.diy.background

/**
 * Callback that receives a single result of type T.
 */
interface ResultCallback<T> {
    fun onResult(t: T)
}
