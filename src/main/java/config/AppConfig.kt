package config

import android.content.Context
import com.bralerix.ad.config.model.DUID

/** The app's settings of the device and its consent: the privacy answer, ads consent, ids and install time. */
object AppConfig {

    /** The answer given in the app's own privacy dialog; stored as "isAgree" when the dialog closes. */
    @JvmField
    var privacyAgreed: Boolean = false

    /** Whether the consent SDK allows requesting ads. */
    @JvmField
    var canRequestAds: Boolean = false

    @JvmField
    val channel: String = "google_play"

    @JvmField
    val kolaAppKey: String = "YOUR_APP_KEY"

    @JvmStatic
    fun getDeviceUid(): String = DUID.deviceId

    /** The app's first install time in milliseconds, as text; empty when unknown. */
    @JvmStatic
    fun getInstallTime(context: Context): String =
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime.toString() }
            .getOrDefault("")

    /** Words and events the input statistics counted today; each has a daily limit. */
    @JvmField
    var wordsToday: Int = 0

    @JvmField
    var eventsToday: Int = 0

    @JvmStatic
    fun wordCount(): Int = wordsToday

    @JvmStatic
    fun eventCount(): Int = eventsToday
}
