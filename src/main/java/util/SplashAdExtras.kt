package util

import android.content.Intent

/** Whether the page was opened right after a splash ad was shown (MainActivity's "has_show_splash_ad"): it then skips its own enter ad. */
val Intent?.hasShownSplashAd: Boolean
    get() = this?.getBooleanExtra("has_show_splash_ad", false) ?: false
