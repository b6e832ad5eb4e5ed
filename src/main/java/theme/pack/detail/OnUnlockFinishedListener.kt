package theme.pack.detail

/** The theme pack page, told by its unlock panel (ralvetra.unlock) when the panel has slid away. */
interface OnUnlockFinishedListener {
    fun onUnlockFinished()
}
