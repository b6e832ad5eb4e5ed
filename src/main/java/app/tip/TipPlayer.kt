package app.tip

import app.ad.PrefStore

/** Plays the keyboard menu's attention tip once: after it played it is not offered again. */
class TipPlayer private constructor() {
    fun canPlay(): Boolean = !PrefStore.getBoolean(KEY, false)

    fun markPlayed() {
        PrefStore.putBoolean(KEY, true)
    }

    companion object {
        private const val KEY = "kb_menu_tip_played"
        private val INSTANCE = TipPlayer()

        @JvmStatic
        fun get(): TipPlayer = INSTANCE
    }
}
