package app.preferences

/**
 * Hands over a StateListener to be told of fragments added or removed.
 */
interface SelectionListener {
    fun onItemSelected(listener: StateListener)
}
