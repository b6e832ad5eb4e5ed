package app.diy.background

/**
 * Callback that receives a single result: the AI item or action that was clicked.
 */
interface ResultCallback {
    fun onResult(item: Any)
}
