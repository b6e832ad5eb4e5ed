package app.britenix

/**
 * Receives the text the user picked from a britenix page.
 */
interface BritenixListener {
    fun onSelected(text: String)
}
