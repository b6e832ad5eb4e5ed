package util

import android.content.Intent

/** Whether the splash showed its ad before this screen opened: MainActivity passes "has_show_splash_ad" on. */
val Intent.hasShownSplashAd: Boolean
    get() = getBooleanExtra("has_show_splash_ad", false)
