package privacy

import android.app.Dialog
import android.content.Context
import android.preference.PreferenceManager
import config.AppConfig

/** The privacy answer's store, the privacy dialog on screen and the regions where the answer can't be declined. */
object ConsentStorage {

    /** The privacy dialog that is showing, if any. */
    @JvmField
    var dialog: Dialog? = null

    /** Countries of the EEA, the UK and Switzerland, where the dialog offers no "No". */
    @JvmField
    val localeTags: List<String> = listOf(
        "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "LT",
        "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO", "GB", "CH"
    )

    /** Stores that the user agreed ("isAgree"), so the dialog isn't shown again. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun persist(context: Context) {
        AppConfig.privacyAgreed = true
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("isAgree", true).apply()
    }
}
