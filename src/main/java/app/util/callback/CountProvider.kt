/*
 * Interface for anything that can report how many items it holds.
 */
package app.util.callback

interface CountProvider {

    fun getItemCount(): Int
}
