/*
 * Defines integer ids for ad formats and maps each id to a readable name; ids zero through six
 * have names, and any other id gives "Unknown Format".
 */
package app.ads.model

/**
 * SOURCE retention drops the annotation after compilation.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class AdFormat {

    companion object AdFormatNames {
        const val INTERSTITIAL = 0
        const val REWARDED_VIDEO = 1
        const val APP_OPEN = 2
        const val REWARDED_INTERSTITIAL = 3
        const val NATIVE = 4
        const val NATIVE_INTER = 5
        const val BANNER = 6

        /**
         * Holds five of the seven ids; NATIVE and BANNER are not in it.
         */
        val formatIds = listOf(INTERSTITIAL, REWARDED_VIDEO, APP_OPEN, REWARDED_INTERSTITIAL, NATIVE_INTER)

        fun formatName(id: Int) = when (id) {
            INTERSTITIAL -> "INTERSTITIAL"
            REWARDED_VIDEO -> "REWARDED_VIDEO"
            APP_OPEN -> "APP_OPEN"
            REWARDED_INTERSTITIAL -> "REWARDED_INTERSTITIAL"
            NATIVE -> "NATIVE"
            NATIVE_INTER -> "NATIVE_INTER"
            BANNER -> "BANNER"
            else -> "Unknown Format"
        }
    }
}
