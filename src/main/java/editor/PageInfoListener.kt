package editor

/** What the older creator's pages ask of the creator. */
interface PageInfoListener {
    fun refreshPreviewIfVisible()
    fun togglePreview()
    fun onHelpClicked()
}
