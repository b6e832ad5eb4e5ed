package app.util.callback

/**
 * C is invariant, so a ValueCallback<String> is not a ValueCallback<Any>.
 */
interface ValueCallback<C> {

    fun onValue(value: C)
}
