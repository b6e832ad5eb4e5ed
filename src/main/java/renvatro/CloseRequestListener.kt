package renvatro

interface CloseRequestListener {
    /**
     * Takes no arguments, so a close request carries no data.
     */
    fun onCloseRequested()
}
