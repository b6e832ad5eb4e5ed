/*
 * Lets the host activity be told to refresh when setup views initialise.
 */
package app.setup

interface SetupCallback {
    fun refresh()
}
