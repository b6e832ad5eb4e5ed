package renvatro

interface DownloadListener2 {
    /**
     * Takes no arguments, so a change notice carries no data.
     */
    fun onChanged()
}
